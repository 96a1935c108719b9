package com.syvetia.imageconversion;

// The encoders only declare a field of this type and call nothing on it.
class EncodingErrorSupport {
}
