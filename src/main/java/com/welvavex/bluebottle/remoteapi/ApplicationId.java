/*
 * Parcelable pair of a package name and a process id, sent with
 * BlueBottleService.registerCallback; CREATOR rebuilds it on the receiving side through the
 * private Parcel constructor.
 */
package com.welvavex.bluebottle.remoteapi;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplicationId implements Parcelable
{
    public String packageName;
    public int processId;
    public static final Parcelable.Creator<ApplicationId> CREATOR = new Parcelable.Creator<ApplicationId>() {
        public final ApplicationId[] newArray(int n) {
            return new ApplicationId[n];
        }
        
        public final ApplicationId createFromParcel(final Parcel parcel) {
            return new ApplicationId(parcel);
        }
    };
    
    private ApplicationId(final Parcel parcel) {
        super();
        this.packageName = null;
        this.processId = -1;
        this.readFromParcel(parcel);
    }
    
    public ApplicationId(final String packageName, final int processId) {
        super();
        this.packageName = null;
        this.processId = -1;
        this.processId = processId;
        this.packageName = packageName;
    }
    
    /**
     * 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }
    
    /**
     * Reads in the same order writeToParcel writes, string then int; changing one without the
     * other misreads the fields.
     */
    public void readFromParcel(final Parcel parcel) {
        this.packageName = parcel.readString();
        this.processId = parcel.readInt();
    }
    
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.packageName);
        parcel.writeInt(this.processId);
    }
}
