package com.microsoft.clarity.hd

/**
 * One service a business package includes (shortened name): its key in the package data, the
 * name shown and its detail, e.g. ("claroDrive", "Claro drive", "300 GB").
 */
class b(val key: String, val title: String, val detail: String)
