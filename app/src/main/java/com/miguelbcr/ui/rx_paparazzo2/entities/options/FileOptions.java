/*
 * An empty Options implementation that carries no settings at all.
 */
package com.miguelbcr.ui.rx_paparazzo2.entities.options;

public class FileOptions implements Options {
}
