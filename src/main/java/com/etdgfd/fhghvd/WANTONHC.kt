package com.etdgfd.fhghvd

/**
 * The backend's reply: code 200 on success.
 */
class WANTONHC<T>(val code: Int, val message: String?, val data: T?)
