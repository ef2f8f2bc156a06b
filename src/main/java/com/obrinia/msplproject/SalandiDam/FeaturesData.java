/*
 * Holds one dam's fixed descriptive facts, filled field by field by FeaturesHandler as it reads a
 * salient-features record. Text facts are Strings, counts are ints, and levels and lengths are
 * floats. A field that is never set keeps Java's default of null or 0. Only rbl is public; the
 * other fields are reached through getters and setters that store and return values unchanged.
 */
package com.obrinia.msplproject.SalandiDam;

public class FeaturesData {
   /**
    * gsc holds the gross capacity as text, which Content copies into the featureValue preference.
    */
   String damName,city,district,state,river,damType,purpose,catchment,ocl,
           spillwayType,gsc;
    public String rbl;
   /**
    * The handler fills these with Integer.parseInt, so fractional or blank text in the feed fails
    * before reaching this class.
    */
   int noCanal,noSpillway;
   /**
    * Set from Float.parseFloat of the element text; they stay 0 when the element is absent.
    */
   float dsl, frl, rl, lengthSpillway, mwl;

    public String getDamName() {
        return damName;
    }

    public void setDamName(String damName) {
        this.damName = damName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRiver() {
        return river;
    }

    public void setRiver(String river) {
        this.river = river;
    }

    public String getDamType() {
        return damType;
    }

    public void setDamType(String damType) {
        this.damType = damType;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCatchment() {
        return catchment;
    }

    public void setCatchment(String catchment) {
        this.catchment = catchment;
    }

    public String getRbl() {
        return rbl;
    }

    public void setRbl(String rbl) {
        this.rbl = rbl;
    }


    public String getOcl() {
        return ocl;
    }

    public void setOcl(String ocl) {
        this.ocl = ocl;
    }

    public float getDsl() {
        return dsl;
    }

    public void setDsl(float dsl) {
        this.dsl = dsl;
    }

    public float getFrl() {
        return frl;
    }

    public void setFrl(float frl) {
        this.frl = frl;
    }

    public float getRl() {
        return rl;
    }

    public void setRl(float rl) {
        this.rl = rl;
    }

    public float getMwl() {
        return mwl;
    }

    public void setMwl(float mwl) {
        this.mwl = mwl;
    }

    public String getGsc() {
        return gsc;
    }

    public void setGsc(String gsc) {
        this.gsc = gsc;
    }

    public String getSpillwayType() {
        return spillwayType;
    }

    public void setSpillwayType(String spillwayType) {
        this.spillwayType = spillwayType;
    }


    public int getNoCanal() {
        return noCanal;
    }

    public void setNoCanal(int noCanal) {
        this.noCanal = noCanal;
    }

    public float getLengthSpillway() {
        return lengthSpillway;
    }

    public void setLengthSpillway(float lengthSpillway) {
        this.lengthSpillway = lengthSpillway;
    }

    public int getNoSpillway() {
        return noSpillway;
    }

    /**
     * Filled from the Number_Gates element, the field the handler sets last before storing the
     * record.
     */
    public void setNoSpillway(int noSpillway) {
        this.noSpillway = noSpillway;
    }


}
