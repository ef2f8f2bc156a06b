/*
 * Holds one gate-opening value as text, set and read through its accessors.
 */
package com.obrinia.msplproject.SalandiDam;

public class DamData {
    String   gateOpen;


    public String getgateOpen() {
        return  gateOpen;
    }

    public void setgateOpen(String gateOpen) {
        this.gateOpen = gateOpen;
    }






}
