/*
 * Stand-in for the PDF viewer library's load listener (the library is not served; shortened name
 * of OnLoadCompleteListener): told the page count once a document is loaded, -1 when it can't be.
 */
package com.microsoft.clarity.h5;

public interface d {

    void I(int nbPages);
}
