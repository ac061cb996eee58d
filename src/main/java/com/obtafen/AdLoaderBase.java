/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.obtafen;

public abstract class AdLoaderBase {


}
