/*
 * Holds one set of readings parsed by damDataHandler: date and time text plus float level,
 * content, inflow and discharge values, each behind a getter and setter. The date is kept both raw
 * and reformatted. The total discharge is derived from two other readings rather than stored as
 * given.
 */
package com.obrinia.msplproject.SalandiDam;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CurrentDamLevel {
    /**
     * cdate keeps the text as received; datetime holds the reformatted copy that getCdate returns.
     */
    String ctime,cdate,datetime;
    float dLvl2,inflowRate,cuminFlow,spdisChrate,spcumDisch,hrhdischRate,
            total_disch,contentsLive,contentsPerc,dCont,setlvl;
    String dam_mwl,dam_frl;
    /**
     * Returns the reformatted date, not the raw text; it is null until a call to setCdate has
     * parsed successfully.
     */
    public String getCdate() {
        return datetime;
    }

    // Stores the raw date and a dd-MM-yyyy version of it
    public void setCdate(String cdate) {

        this.cdate = cdate;
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");

        SimpleDateFormat d = new SimpleDateFormat("dd-MM-yyyy");

        try {
            // The input must match the hyphenated year-month-day pattern. On a ParseException the
            // raw value is still kept in cdate, but datetime is left unchanged.
            Date convertedDate = inputFormat.parse(cdate);

            datetime = d.format(convertedDate);


        } catch (ParseException ex) {
        }
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public float getWLvl2() {
        return dLvl2;
    }

    public void setWlvl2(float dLvl2) {
        this.dLvl2 = dLvl2;
    }

    public float getdConts() {
        return dCont;
    }
    public void setdConts(float dCont) {
        this.dCont = dCont;
    }

    public float getContentsPerc() {
        return contentsPerc;
    }

    public void setContentsPerc(float contentsPerc) {
        this.contentsPerc = contentsPerc;
    }

    public float getContentsLive() {
        return contentsLive;
    }

    public void setContentsLive(float contentsLive) {
        this.contentsLive = contentsLive;
    }

    public float getInflowRate() {
        return inflowRate;
    }

    public void setInflowRate(float inflowRate) {
        this.inflowRate = inflowRate;
    }

    public float getCuminFlow() {
        return cuminFlow;
    }

    public void setCuminFlow(float cuminFlow) {
        this.cuminFlow = cuminFlow;
    }

    public float getSpdisChrate() {
        return spdisChrate;
    }

    public void setSpdisChrate(float spdisChrate) {
        this.spdisChrate = spdisChrate;
    }

    public float getSpcumDisch() {
        return spcumDisch;
    }

    public void setSpcumDisch(float spcumDisch) {
        this.spcumDisch = spcumDisch;
    }

    public float getHrhdischRate() {
        return hrhdischRate;
    }

    public void setHrhdischRate(float hrhdischRate) {
        this.hrhdischRate = hrhdischRate;
    }

    public float gettotal_disch() {
        return total_disch;
    }

    // The total is computed from the stored discharges; the argument is not used
    public void settotal_disch(float total_disch) {
        // With spdisChrate 12.5 and hrhdischRate 3.0 this stores 15.5. A rate not yet set counts
        // as 0, so both of its setters must run first.
        this.total_disch = (spdisChrate + hrhdischRate);
    }



}
