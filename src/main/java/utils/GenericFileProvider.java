package utils;

import android.support.v4.a.c;

/**
 * Adds no behaviour of its own; it exists so the manifest can name a subclass.
 */
public class GenericFileProvider extends c {


}
