/*
 * Subclass of the support FileProvider with no behaviour of its own; file sharing through content
 * URIs comes entirely from the base class.
 */
package utils;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {


}
