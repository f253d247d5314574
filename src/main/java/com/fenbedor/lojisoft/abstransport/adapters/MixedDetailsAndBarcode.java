/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.fenbedor.lojisoft.abstransport.adapters;

public class MixedDetailsAndBarcode {
}
