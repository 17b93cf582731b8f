/*
 * Immutable record of an app's measurement metadata that can be passed across processes as a
 * Parcelable. Callers build it with one of two constructors that take the same 31 values in
 * different orders; only the second checks the app id and turns an empty instance id into null.
 * writeToParcel writes each value as a numbered entry inside one enclosing field, which is opened
 * first and closed last. CREATOR supplies the object the framework uses to rebuild instances from
 * a parcel.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import checks.Checks;
import parcel.BaseParcelable;
import serial.ParcelWriter;

/**
 * Parcelable app metadata sent to the measurement service.
 */
public final class AppMetadata extends BaseParcelable {

    /**
     * Parcelable requires this public static field; the framework looks it up to recreate
     * AppMetadata objects from a parcel.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();
    public final String appId;
    public final String appInstanceId;
    public final String firebaseInstanceId;
    public final String gmpAppId;
    public final long creationTime;
    public final String appVersion;
    public final String appVersionName;
    public final long firstOpenTime;
    public final long lastOpenTime;
    public final String installSource;
    public final boolean adStorageEnabled;
    public final boolean isTrackingEnabled;
    public final String deviceModel;
    public final long installTime;
    public final long uploadTimestamp;
    public final long maxEventCount;
    public final long sessionTimeout;
    public final String consentDetails;
    public final long lastTimestamp;

    public final int sampleRate;
    public final int pageCount;
    public final int sdkVersion;
    public final int schemaVersion;

    public final boolean analyticsEnabled;
    public final boolean isDeviceCompleted;
    public final boolean isCollectionEnabled;
    /**
     * Boxed so that null can mean not set; in that case writeToParcel leaves field 21 out entirely
     * instead of writing false.
     */
    public final Boolean defaultMeasurementEnabled;

    public final String locale;
    public final String osVersion;
    public final String consentSource;

    /**
     * Written as a string list under field 23; when null, that field is left out of the parcel.
     */
    public final List userPropertyNames;

    /**
     * Stores every argument exactly as given, with no checks. Here creationTime is the tenth
     * argument, after analyticsEnabled, and userPropertyNames must be an ArrayList. The argument
     * types at each position differ from the other constructor, so a call site picks one
     * constructor by its argument order.
     */
    public AppMetadata(
            String appId,
            String appInstanceId,
            String gmpAppId,
            String appVersion,
            long firstOpenTime,
            long lastOpenTime,
            String installSource,
            boolean adStorageEnabled,
            boolean analyticsEnabled,
            long creationTime,
            String locale,
            long sessionTimeout,
            int sampleRate,
            boolean isTrackingEnabled,
            boolean isCollectionEnabled,
            Boolean defaultMeasurementEnabled,
            long installTime,
            ArrayList userPropertyNames,
            String firebaseInstanceId,
            String appVersionName,
            String deviceModel,
            boolean isDeviceCompleted,
            long uploadTimestamp,
            int pageCount,
            String osVersion,
            int sdkVersion,
            long maxEventCount,
            String consentDetails,
            String consentSource,
            long lastTimestamp,
            int schemaVersion) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.creationTime = creationTime;
        this.appVersion = appVersion;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;
        this.installSource = installSource;
        this.adStorageEnabled = adStorageEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.locale = locale;
        this.sessionTimeout = sessionTimeout;
        this.sampleRate = sampleRate;
        this.isTrackingEnabled = isTrackingEnabled;
        this.isCollectionEnabled = isCollectionEnabled;
        this.defaultMeasurementEnabled = defaultMeasurementEnabled;
        this.installTime = installTime;
        this.userPropertyNames = userPropertyNames;
        this.firebaseInstanceId = firebaseInstanceId;
        this.appVersionName = appVersionName;
        this.deviceModel = deviceModel;
        this.isDeviceCompleted = isDeviceCompleted;
        this.uploadTimestamp = uploadTimestamp;
        this.pageCount = pageCount;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
        this.maxEventCount = maxEventCount;
        this.consentDetails = consentDetails;
        this.consentSource = consentSource;
        this.lastTimestamp = lastTimestamp;
        this.schemaVersion = schemaVersion;
    }

    /**
     * Here creationTime is the fourth argument and userPropertyNames may be any List. Unlike the
     * other constructor, it validates appId and normalizes appInstanceId.
     */
    public AppMetadata(
            String appId,
            String appInstanceId,
            String gmpAppId,
            long creationTime,
            String appVersion,
            long firstOpenTime,
            long lastOpenTime,
            String installSource,
            boolean adStorageEnabled,
            boolean analyticsEnabled,
            String locale,
            long sessionTimeout,
            int sampleRate,
            boolean isTrackingEnabled,
            boolean isCollectionEnabled,
            Boolean defaultMeasurementEnabled,
            long installTime,
            List userPropertyNames,
            String firebaseInstanceId,
            String appVersionName,
            String deviceModel,
            boolean isDeviceCompleted,
            long uploadTimestamp,
            int pageCount,
            String osVersion,
            int sdkVersion,
            long maxEventCount,
            String consentDetails,
            String consentSource,
            long lastTimestamp,
            int schemaVersion) {

        // appId goes through Checks.checkNotEmpty before anything is stored; every other string is
        // stored unchecked.
        Checks.checkNotEmpty(appId);
        this.appId = appId;
        // TextUtils.isEmpty is true for both null and "", so both are stored as null. For example,
        // "" becomes null, while "abc" is kept as is.
        this.appInstanceId = TextUtils.isEmpty(appInstanceId) ? null : appInstanceId;
        this.gmpAppId = gmpAppId;
        this.creationTime = creationTime;
        this.appVersion = appVersion;
        this.firstOpenTime = firstOpenTime;
        this.lastOpenTime = lastOpenTime;

        this.installSource = installSource;
        this.adStorageEnabled = adStorageEnabled;
        this.analyticsEnabled = analyticsEnabled;
        this.locale = locale;
        this.sessionTimeout = sessionTimeout;
        this.sampleRate = sampleRate;
        this.isTrackingEnabled = isTrackingEnabled;
        this.isCollectionEnabled = isCollectionEnabled;
        this.defaultMeasurementEnabled = defaultMeasurementEnabled;
        this.installTime = installTime;
        this.userPropertyNames = userPropertyNames;
        this.firebaseInstanceId = firebaseInstanceId;
        this.appVersionName = appVersionName;
        this.deviceModel = deviceModel;
        this.isDeviceCompleted = isDeviceCompleted;
        this.uploadTimestamp = uploadTimestamp;
        this.pageCount = pageCount;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
        this.maxEventCount = maxEventCount;
        this.consentDetails = consentDetails;
        this.consentSource = consentSource;
        this.lastTimestamp = lastTimestamp;
        this.schemaVersion = schemaVersion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Opens the enclosing field. The returned position is handed to endField at the very end,
        // after every nested field has been written.
        int start = ParcelWriter.beginField(dest, 20293);
        ParcelWriter.writeString(dest, 2, appId);
        ParcelWriter.writeString(dest, 3, appInstanceId);
        ParcelWriter.writeString(dest, 4, gmpAppId);
        ParcelWriter.writeString(dest, 5, appVersion);

        // Fixed-size values get a header made of the field id and the byte count, followed by the
        // value. The count is 8 for a long, as here, and 4 for each int or boolean below.
        ParcelWriter.writeHeader(dest, 6, 8);
        dest.writeLong(firstOpenTime);

        ParcelWriter.writeHeader(dest, 7, 8);
        dest.writeLong(lastOpenTime);

        ParcelWriter.writeString(dest, 8, installSource);

        // A boolean is stored as the int 1 or 0 under a 4-byte header.
        ParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(adStorageEnabled ? 1 : 0);

        ParcelWriter.writeHeader(dest, 10, 4);
        dest.writeInt(analyticsEnabled ? 1 : 0);

        ParcelWriter.writeHeader(dest, 11, 8);
        dest.writeLong(creationTime);

        ParcelWriter.writeString(dest, 12, locale);
        // Ids rise in order but are not contiguous: 13, 17, 19, 20, 24 and 33 are never written.
        // Each value is therefore identified by its id, not by its position.
        ParcelWriter.writeHeader(dest, 14, 8);

        dest.writeLong(sessionTimeout);
        ParcelWriter.writeHeader(dest, 15, 4);

        dest.writeInt(sampleRate);
        ParcelWriter.writeHeader(dest, 16, 4);

        dest.writeInt(isTrackingEnabled ? 1 : 0);
        ParcelWriter.writeHeader(dest, 18, 4);

        dest.writeInt(isCollectionEnabled ? 1 : 0);
        // Unboxing a null Boolean throws NullPointerException, so the header and the value for
        // field 21 are both skipped when no default is set. The parcel then holds no field 21 at
        // all, rather than a false.
        Boolean measurementEnabledState = defaultMeasurementEnabled;
        if (measurementEnabledState != null) {
            ParcelWriter.writeHeader(dest, 21, 4);
            dest.writeInt(measurementEnabledState ? 1 : 0);
        }

        ParcelWriter.writeHeader(dest, 22, 8);
        dest.writeLong(installTime);
        List userProperties = userPropertyNames;
        if (userProperties != null) {
            // A string list has no fixed byte size. It is therefore wrapped in beginField and
            // endField using the returned offset, instead of a writeHeader with a count. A null
            // list leaves field 23 out.
            int userPropertiesCounterOffset = ParcelWriter.beginField(dest, 23);
            dest.writeStringList(userProperties);
            ParcelWriter.endField(dest, userPropertiesCounterOffset);
        }

        ParcelWriter.writeString(dest, 25, firebaseInstanceId);
        ParcelWriter.writeString(dest, 26, appVersionName);
        ParcelWriter.writeString(dest, 27, deviceModel);

        ParcelWriter.writeHeader(dest, 28, 4);
        dest.writeInt(isDeviceCompleted ? 1 : 0);
        ParcelWriter.writeHeader(dest, 29, 8);
        dest.writeLong(uploadTimestamp);

        ParcelWriter.writeHeader(dest, 30, 4);
        dest.writeInt(pageCount);
        ParcelWriter.writeString(dest, 31, osVersion);

        ParcelWriter.writeHeader(dest, 32, 4);
        dest.writeInt(sdkVersion);
        ParcelWriter.writeHeader(dest, 34, 8);

        dest.writeLong(maxEventCount);
        ParcelWriter.writeString(dest, 35, consentDetails);
        ParcelWriter.writeString(dest, 36, consentSource);

        ParcelWriter.writeHeader(dest, 37, 8);
        dest.writeLong(lastTimestamp);
        ParcelWriter.writeHeader(dest, 38, 4);

        dest.writeInt(schemaVersion);
        // Closes the enclosing field opened at the start; anything written after this call would
        // fall outside it.
        ParcelWriter.endField(dest, start);
    }
}
