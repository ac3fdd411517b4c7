/*
 * Holds a general-purpose record of 28 string slots, three boolean flags, three doubles and a
 * last-modified date, with a plain getter or setter for each. Only the 28 strings cross a Parcel:
 * writeToParcel writes them in slot order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. As a result, flags, doubles and the date come back as false,
 * 0.0 and null. compareTo sorts records newest first by the date and puts undated records at the
 * end, which includes every copy rebuilt from a Parcel.
 */
package kr.co.belteza.SmartTopoRTK.Common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class BasicVO implements Parcelable, Comparable<BasicVO> {

    /**
     * Generic string slots. Their declaration order does not matter, but writeToParcel and the
     * Parcel constructor must handle them in exactly the same order. A new slot has to be added at
     * the same position in both, or every later slot reads the wrong value.
     */
    private String data1, data2, data3, data4, data5, data6, data7,
            data8, data9, data10, data11, data12, data13, data14,
            data15, data16, data17, data18, data19, data20, data21,
            data22, data23, data24, data25, data26, data27, data28;

    /**
     * These flags and the doubles below are not written to the Parcel, so a copy made through
     * CREATOR always has false and 0.0 here, whatever the source held.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;

    private double number1, number2, number3;

    /**
     * Sort key for compareTo; it stays null until setLastModified is called and is not parcelled.
     */
    private Date mLastModified ;

    /**
     * Sets every string slot to the empty string, so a fresh record returns "" rather than null
     * from each getDATA_ getter.
     */
    public BasicVO() {
        data1 = "";
        data2 = "";
        data3 = "";
        data4 = "";
        data5 = "";
        data6 = "";
        data7 = "";
        data8 = "";
        data9 = "";
        data10 = "";
        data11 = "";
        data12 = "";
        data13 = "";
        data14 = "";
        data15 = "";
        data16 = "";
        data17 = "";
        data18 = "";
        data19 = "";
        data20 = "";
        data21 = "";
        data22 = "";
        data23 = "";
        data24 = "";
        data25 = "";
        data26 = "";
        data27 = "";
        data28 = "";
    }

    /**
     * Reads the slots in the order writeToParcel wrote them; a slot written as null reads back as
     * null, unlike the default constructor's empty strings.
     */
    public BasicVO(Parcel parcel) {
        data1 = parcel.readString();
        data2 = parcel.readString();
        data3 = parcel.readString();
        data4 = parcel.readString();
        data5 = parcel.readString();
        data6 = parcel.readString();
        data7 = parcel.readString();
        data8 = parcel.readString();
        data9 = parcel.readString();
        data10 = parcel.readString();
        data11 = parcel.readString();
        data12 = parcel.readString();
        data13 = parcel.readString();
        data14 = parcel.readString();
        data15 = parcel.readString();
        data16 = parcel.readString();
        data17 = parcel.readString();
        data18 = parcel.readString();
        data19 = parcel.readString();
        data20 = parcel.readString();
        data21 = parcel.readString();
        data22 = parcel.readString();
        data23 = parcel.readString();
        data24 = parcel.readString();
        data25 = parcel.readString();
        data26 = parcel.readString();
        data27 = parcel.readString();
        data28 = parcel.readString();
    }

    /**
     * Setters store the value as given, null included; no getter or setter trims, copies or
     * validates.
     */
    public String getDATA_1() {
        return data1;
    }

    public void setDATA_1(String data) {this.data1 = data;}

    public String getDATA_2() {
        return data2;
    }

    public void setDATA_2(String data) {this.data2 = data;}

    public String getDATA_3() {
        return data3;
    }

    public void setDATA_3(String data) {this.data3 = data;}

    public String getDATA_4() {
        return data4;
    }

    public void setDATA_4(String data) {this.data4 = data;}

    public String getDATA_5() {
        return data5;
    }

    public void setDATA_5(String data) {this.data5 = data;}

    public String getDATA_6() {
        return data6;
    }

    public void setDATA_6(String data) {this.data6 = data;}

    public String getDATA_7() {
        return data7;
    }

    public void setDATA_7(String data) {this.data7 = data;}

    public String getDATA_8() {
        return data8;
    }

    public void setDATA_8(String data) {this.data8 = data;}

    public String getDATA_9() {
        return data9;
    }

    public void setDATA_9(String data) {this.data9 = data;}

    public String getDATA_10() {
        return data10;
    }

    public void setDATA_10(String data) {this.data10 = data;}

    public String getDATA_11() {
        return data11;
    }

    public void setDATA_11(String data) {this.data11 = data;}

    public String getDATA_12() {
        return data12;
    }

    public void setDATA_12(String data) {this.data12 = data;}

    public String getDATA_13() {
        return data13;
    }

    public void setDATA_13(String data) {this.data13 = data;}

    public String getDATA_14() {
        return data14;
    }

    public void setDATA_14(String data) {this.data14 = data;}

    public String getDATA_15() {
        return data15;
    }

    public void setDATA_15(String data) {this.data15 = data;}

    public String getDATA_16() {
        return data16;
    }

    public void setDATA_16(String data) {this.data16 = data;}

    public String getDATA_17() {
        return data17;
    }

    public void setDATA_17(String data) {this.data17 = data;}

    public String getDATA_18() {
        return data18;
    }

    public void setDATA_18(String data) {this.data18 = data;}

    public String getDATA_19() {
        return data19;
    }

    public void setDATA_19(String data) {this.data19 = data;}

    public String getDATA_20() {
        return data20;
    }

    public void setDATA_20(String data) {this.data20 = data;}

    public String getDATA_21() {
        return data21;
    }

    public void setDATA_21(String data) {this.data21 = data;}

    public String getDATA_22() {
        return data22;
    }

    public void setDATA_22(String data) {this.data22 = data;}

    public String getDATA_23() {
        return data23;
    }

    public void setDATA_23(String data) {this.data23 = data;}

    public String getDATA_24() {
        return data24;
    }

    public void setDATA_24(String data) {this.data24 = data;}

    public String getDATA_25() {
        return data25;
    }

    public void setDATA_25(String data) {this.data25 = data;}

    public String getDATA_26() {
        return data26;
    }

    public void setDATA_26(String data) {this.data26 = data;}

    public String getDATA_27() {
        return data27;
    }

    public void setDATA_27(String data) {this.data27 = data;}

    public String getDATA_28() {
        return data28;
    }

    public void setDATA_28(String data) {this.data28 = data;}

    public void setBOOl_1(boolean flag){
        this.flag1 = flag;
    }

    public void setBOOL_2(boolean flag){
        this.flag2 = flag;
    }

    public void setBOOL_3(boolean flag){
        this.flag3 = flag;
    }

    public void setDouble_1(double number) { this.number1 = number; }

    public void setDouble_2(double number) { this.number2 = number; }

    public void setDouble_3(double number) { this.number3 = number; }

    public double getDouble_1(){
        return number1;
    }

    public double getDouble_2(){
        return number2;
    }

    public double getDouble_3(){
        return number3;
    }

    /**
     * Returns flag1, which is false until setBOOl_1 is called.
     */
    public boolean getBOOL_1(){return this.flag1;}
    public Date getLastModified() { return mLastModified; }

    public void setLastModified(Date date) { mLastModified = date; }

    /**
     * Only strings are written, no file descriptors, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the write order here must be the read order of the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(data1);
        parcel.writeString(data2);
        parcel.writeString(data3);
        parcel.writeString(data4);
        parcel.writeString(data5);
        parcel.writeString(data6);
        parcel.writeString(data7);
        parcel.writeString(data8);
        parcel.writeString(data9);
        parcel.writeString(data10);
        parcel.writeString(data11);
        parcel.writeString(data12);
        parcel.writeString(data13);
        parcel.writeString(data14);
        parcel.writeString(data15);
        parcel.writeString(data16);
        parcel.writeString(data17);
        parcel.writeString(data18);
        parcel.writeString(data19);
        parcel.writeString(data20);
        parcel.writeString(data21);
        parcel.writeString(data22);
        parcel.writeString(data23);
        parcel.writeString(data24);
        parcel.writeString(data25);
        parcel.writeString(data26);
        parcel.writeString(data27);
        parcel.writeString(data28);

    }

    /**
     * Android looks up this static field to rebuild records from a Parcel. createFromParcel goes
     * through the Parcel constructor, and newArray returns an array whose entries are all null.
     */
    public static final Parcelable.Creator<BasicVO> CREATOR =
            new Parcelable.Creator<BasicVO>() {
                public BasicVO createFromParcel(Parcel parcel) {
                    return new BasicVO(parcel);
                }

                public BasicVO[] newArray(int size) {
                    return new BasicVO[size];
                }
            };

    /**
     * In the null case each side scores 1 when undated. This undated and o dated gives 1 - 0 = 1,
     * so this sorts after. This dated and o undated gives 0 - 1 = -1. Both undated gives 0.
     */
    @Override
    public int compareTo(BasicVO o) {
        // Newest first; items without a date (never set, or rebuilt from a Parcel) come last.
        if (this.mLastModified == null || o.getLastModified() == null)
            return (this.mLastModified == null ? 1 : 0) - (o.getLastModified() == null ? 1 : 0);
        // Example: this dated 10:00 and o dated 11:00, so this is before o and 1 is returned,
        // placing the 11:00 record first. Equal dates give 0, which a stable sort such as
        // Collections.sort leaves in input order.
        if (this.mLastModified.before(o.getLastModified()))
            return 1;
        else if (this.mLastModified.after(o.getLastModified()))
            return -1;
        else
            return 0;
    }
}
