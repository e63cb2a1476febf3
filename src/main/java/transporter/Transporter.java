/*
 * Keeps app-wide shared state in public static fields of this Application subclass, so any screen
 * can read or replace it directly: station, line-point, member and vehicle-position arrays, the
 * current line, station and plate selection, three visibility flags, card availability results and
 * top-up limits.
 */
package transporter;

import android.app.Application;

import calveRix.CardAvailableResult;
import calveRix.TopupLimit;

import zenritro.SRAracSonKonumHat;
import zenritro.SRHatNokta;
import zenritro.SRStationCoordinate;
import zenritro.SRTalepMemberInfo;

public class Transporter extends Application {


    /**
     * Every array here starts as null and the selection strings default to null, so readers must
     * check for null until the data is loaded.
     */
    public static SRStationCoordinate[] stationCoordinateArray=null;
    public static SRHatNokta[] hatNoktaArray=null;
    public static SRTalepMemberInfo[] talepMemberInfoArray=null;
    public static SRAracSonKonumHat[] aracSonKonumHatArray=null;
    public static SRAracSonKonumHat[] aracSonKonumPlakaArray=null;
    public static String selectedLineCodes;
    public static String selectedLineNames;
    public static String selectedStationTitle;
    public static String selectedStationId;
    public static String selectedStationCode;
    public static String selectedPlates;
    public static boolean lineIsShowing=false;
    public static boolean busIsShowing=false;
    public static boolean stationIsShowing=false;
    public static CardAvailableResult[] CardIsAvailable =null;
    public static boolean isAlive = true;
    public static String kKartSehirler;
    public static TopupLimit[] topupLimit=null;




}
