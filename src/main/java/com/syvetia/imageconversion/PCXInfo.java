/*
 * Groups the PCX header fields by name, with one-byte fields as bytes and two-byte fields as
 * shorts.
 */
package com.syvetia.imageconversion;

class PCXInfo {
    byte manufacturer ;   // ( 0x0A )
    byte versInf ;        // ( 0x05 )
    byte encSh ;          // ( 0x01 )
    byte DpP ;             // ( 0x08 )
    byte NCP ;

    short leftM ;
    short upperM ;
    short rightM ;
    short lowerM ;
    short HRes ;
    short VRes ;
    short NBS ;
    short palette ;
    short HScreenS ;
    short VScreenS ;

}
