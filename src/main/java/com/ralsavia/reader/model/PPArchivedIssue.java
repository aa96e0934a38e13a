package com.ralsavia.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavia.reader.util.JsonModel;

/**
 * An issue of the user's archive: which issue of which publication, and the date of the copy they have. It travels
 * in intents as its JSON.
 */
public class PPArchivedIssue extends JsonModel<PPArchivedIssue> implements Parcelable {

    public static final Creator<PPArchivedIssue> CREATOR = new Creator<PPArchivedIssue>() {
        @Override
        public PPArchivedIssue createFromParcel(Parcel in) {
            return new PPArchivedIssue().setData(in.readString());
        }

        @Override
        public PPArchivedIssue[] newArray(int size) {
            return new PPArchivedIssue[size];
        }
    };

    public String getIssueId() {
        return getStringForKey("issueId");
    }

    public String getPublicationId() {
        return getStringForKey("publicationId");
    }

    public String getDate() {
        return getStringForKey("date");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(toString());
    }
}
