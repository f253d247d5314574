/*
 * Holds app-wide state in public fields that screens read and write directly, with no methods of
 * its own. The fields cover login values and the current user, the active load and position,
 * barcode counts and JSON delivery payloads, photo content and adapters, location and route
 * values, and the camera. All fields except domLoadSubStatus are static, so their values last for
 * the whole process and any screen can overwrite them. Most object fields stay null until a screen
 * assigns them.
 */
package com.fenbedor.lojisoft.abstransport.configs;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.widget.ImageView;

import com.fenbedor.lojisoft.abstransport.R;
import com.fenbedor.lojisoft.abstransport.adapters.OnlyComplateMultiplyImageAdapter;
import com.fenbedor.lojisoft.abstransport.adapters.UseableActionModel;
import com.fenbedor.lojisoft.abstransport.directionroutegooglemaps.PrivateClassForRoute;
import com.fenbedor.lojisoft.abstransport.models.OnlyCompleteMultiplyImageItem;
import com.fenbedor.lojisoft.abstransport.models.account.LoadList;
import com.fenbedor.lojisoft.abstransport.models.account.MixedDetailsAndBarcode;
import com.fenbedor.lojisoft.abstransport.models.account.MobileDomLoadSubStatus;
import com.fenbedor.lojisoft.abstransport.models.account.UseableActionTypes;
import com.fenbedor.lojisoft.abstransport.models.account.User;
import com.fenbedor.lojisoft.abstransport.privateclass.BarcodeClass;
import com.fenbedor.lojisoft.abstransport.privateclass.ImageClass;
import com.fenbedor.lojisoft.abstransport.retrofitmodel.PositionList;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppEngine {
    /**
     * USERNAME and PASSWORD are null until assigned.
     */
    public static String USERNAME;
    public static String PASSWORD;
    public static User CURRENT_USER;
    /**
     * This is the one instance field here, so it needs an AppEngine object, unlike every other
     * field.
     */
    public ArrayList<MobileDomLoadSubStatus> domLoadSubStatus;
    public static ArrayList<UseableActionTypes> ArrayUseableAction;
    public static ArrayList<UseableActionModel> useableActionModels;
    public static JSONObject JODELIVEREDBARCODETAILS;
    public static JSONObject JODONOTREADBARCEODEINFO;
    public static JSONArray JAONLYBARCODEINFO,JAONLYBARCODEINFOBASEPRODUCT;
    public static JSONArray COMPLATEBARCODEJSONARRAY;
    public static JSONObject COMPLATEBARCODE;

    public static ArrayList<MixedDetailsAndBarcode> mixedDetailsAndBarcodes;
    public static LoadList AcTIVEPositionLoadOBJECT;
    public static PositionList ITEMACTIVEPOSITION;
    public static ArrayList<LoadList> ACTIVEPOSTIONLOADLIST;
    public static String ACTIVEPOSITIONREFNO;
    public static ArrayList<PrivateClassForRoute> PRIVATECLASSFORROUTE;
    public static ImageView IMAGEVIEW;
    /**
     * Coordinates are 0.0 until set.
     */
    public static double longitude, latitude;
    public static Bitmap BITMAP;
    public static LatLng DESTINATIONADDRESS;
    /**
     * These flags start false.
     */
    public static boolean insideAddressDiameter, outsideAddressDiameter, remindDistanceDiameter, bb;
    public static Camera mCamera;
    public static String DRIVERNAME;
    public static String DRIVERSURNAME;
    public static String NewPositionId;
    public static String OldPositionId;
    public static String POSITIONREFNO;
    public static String CheckDialogName;
    public static String LOADREFNO;
    public static JSONArray JAuseableSubStatusesFortheLoadDetailId;
    public static JSONArray JAuseableStatusesForTheLoadDetailId;
    public static JSONArray jsonArrayUseableStayues;
    public static JSONArray PositionHistoryForActivePosition;
    public static JSONArray PositionHistoryForActiveLoad;
    public static boolean check_transfer_image = false;
    public static ArrayList<com.fenbedor.lojisoft.abstransport.models.account.PositionList> positionListArrayList;
    public static JSONArray JADELIVEREDBARCODES;
    public static JSONObject JODELIVEREDIMAGE;
    public static JSONObject JODELIVEREDHEADER;
    public static JSONObject JODELIVEREDSTATUES;
    public static String statusId;
    public static String subStatusId;
    public static String retunbtype;
    public static String statuDescription;
    /**
     * These counters start at 0 and are not reset here.
     */
    public static int conrolcountforbarcode,baseproductspecificcount,specifictcount,lengthbarcodejarray;
    public static int truebarcode;
    public static int falsebarcode;
    public static String LastActionTypeItem;
    public static JSONObject LastActionTypeItemJsonObject;
    public static String LastActionTime;
    public static int TOTALORDERCOUNT;
    public static String barcode;
    public static boolean isBarcodeRead = false;
    /**
     * These are Boolean objects that start null, unlike isBarcodeRead, so unboxing them before
     * assignment throws NullPointerException.
     */
    public static Boolean BarcodeReaded, BarcodeMustRead;
    /**
     * Starts empty and is shared by every screen that reads it.
     */
    public static ArrayList<String> readOldBarcode = new ArrayList<>();
    public static int readBarcode = 0;
    public static Boolean IsComeStatusSet;
    /**
     * These start as empty strings rather than null, so string calls on them do not throw before
     * assignment.
     */
    public static String CHOOSEBARKODETYPE="";
    public static String IMAGEFileContent = "";
    public static String IMAGEFileNAME = "";
    public static String mCurrentPhotoPath;
    /**
     * Boolean with three states: null until a screen sets it true or false.
     */
    public static Boolean particaldeliverymultithrd = null;
    public static String DELIVERPROBLEMSTATUS="";
    public static String BARCODEIMAGEFileContent = "";
    public static String BARCODEIMAGEFileNAME= "";
    /**
     * Created when the class loads, so these lists exist before any screen adds to them.
     */
    public static ArrayList<BarcodeClass> barcodeClasses = new ArrayList<>();
    public static ArrayList<ImageClass> barcodeimageclass = new ArrayList<>();
    public static int popuppagecount = 0;
    public static ArrayList<OnlyCompleteMultiplyImageItem> complatemultiplyImageList;
    public static ArrayList<OnlyCompleteMultiplyImageItem> popupbaseproductcomplatemultiplyImageList;
    public static OnlyComplateMultiplyImageAdapter onlymultiplesetadapter;
    public static OnlyComplateMultiplyImageAdapter popupbaseproductonlymultiplesetadapter;
    public static Boolean updatephoto = false;
    public static Boolean newphoto = false;
    /**
     * -1 lies outside every valid list index, the starting value before any position is stored.
     */
    public static int listItemPosNumber = -1;
    public static int barcodenum;
    public static Boolean popupbaseproductupdatephoto = false;
    public static Boolean popupbaseproductnewphoto = false;
    public static int popupbaseproductlistItemPosNumber = -1;
    public static int particalcomplateScreenCount = 0;
    public static int increment;
    /**
     * Five drawable ids, indexed 0 to 4 in the order listed.
     */
    public static  int[] myResourceArray = {R.drawable.greencircle,R.drawable.chekmark,R.drawable.vehiclegpstrackingenabled,
    R.drawable.vehiclegpstrackingdisabled,R.drawable.positionpending};
    public static int VEHICLEFULLNESSRATE=0;
}
