/*
 * An Options implementation with no fields or methods of its own.
 */
package com.miguelbcr.ui.rx_paparazzo2.entities.options;

public class CropOptions implements Options {
}
