package com.sdk.poibase.model;

import java.io.Serializable;

/** The kind of common address (home, company) the page showed before it was controlled. */
public class CommonAddressControlType implements Serializable {
}
