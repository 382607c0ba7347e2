package simple.batttery.alarm;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class startservisb  extends  Service{

    static startservisb mostCurrent;
    public static boolean alarmEnabled2, alarmDone;
    public static BA processBA;
    public static int batteryLevel = 0, batteryCount = 0;
    public static int[] batteryStatus;
    public static String channelId = "";
    public static batteryutilities batteryUtilities;
    public static CanvasWrapper.BitmapWrapper bitmapGroup4Slot7, batteryBitmap5_2,
            appIconBitmap, batteryBitmap5_1;
    public static CanvasWrapper.BitmapWrapper[] batteryIcons, batteryBitmapSet17_0, batteryBitmapSet24_0, batteryBitmapSet22_2;
    public main mainModule = null;
    public widgetservice widgetService = null;

    // Picks the icon for the current battery level and style, builds the widget text and asks the widget to refresh.
    public static String _bat_ikone()throws Exception{

        // This default indexes directly by batteryLevel, so batteryBitmapSet17_0 must hold an
        // entry for every level that can occur. A level past the array end throws before any style
        // check runs.
        bitmapGroup4Slot7 = batteryBitmapSet17_0[batteryLevel];

        // Under "ni", any batteryCount of 31 or more replaces the level icon with
        // batteryBitmap5_2.
        if (batteryCount >= 31 && mostCurrent.mainModule.textSetting6.equals("ni"))
        {
            bitmapGroup4Slot7 = batteryBitmap5_2;
        }


        if (mostCurrent.mainModule.textSetting6.equals("vi"))  // vi
        {
            if (alarmEnabled2 == false)
            {
                // The level is mapped to 21 icons in steps of 5. Indices 0–3 cover 0–15 in
                // narrower bands, and 15–24 both map to index 4. Here level 15 falls in the 10–15
                // band (index 3). Levels below 0 leave the default icon in place.
                if (batteryLevel >= 0 && batteryLevel < 2) bitmapGroup4Slot7 = batteryBitmapSet24_0[0];
                else if (batteryLevel >= 2 && batteryLevel < 5) bitmapGroup4Slot7 = batteryBitmapSet24_0[1];
                else if (batteryLevel >= 5 && batteryLevel < 10) bitmapGroup4Slot7 = batteryBitmapSet24_0[2];
                else if (batteryLevel >= 10 && batteryLevel <= 15) bitmapGroup4Slot7 = batteryBitmapSet24_0[3];
                else if (batteryLevel > 15 && batteryLevel < 20) bitmapGroup4Slot7 = batteryBitmapSet24_0[4];
                else if (batteryLevel >= 20 && batteryLevel < 25) bitmapGroup4Slot7 = batteryBitmapSet24_0[4];
                else if (batteryLevel >= 25 && batteryLevel < 30) bitmapGroup4Slot7 = batteryBitmapSet24_0[5];
                else if (batteryLevel >= 30 && batteryLevel < 35) bitmapGroup4Slot7 = batteryBitmapSet24_0[6];
                else if (batteryLevel >= 35 && batteryLevel < 40) bitmapGroup4Slot7 = batteryBitmapSet24_0[7];
                else if (batteryLevel >= 40 && batteryLevel < 45) bitmapGroup4Slot7 = batteryBitmapSet24_0[8];
                else if (batteryLevel >= 45 && batteryLevel < 50) bitmapGroup4Slot7 = batteryBitmapSet24_0[9];
                else if (batteryLevel >= 50 && batteryLevel < 55) bitmapGroup4Slot7 = batteryBitmapSet24_0[10];
                else if (batteryLevel >= 55 && batteryLevel < 60) bitmapGroup4Slot7 = batteryBitmapSet24_0[11];
                else if (batteryLevel >= 60 && batteryLevel < 65) bitmapGroup4Slot7 = batteryBitmapSet24_0[12];
                else if (batteryLevel >= 65 && batteryLevel < 70) bitmapGroup4Slot7 = batteryBitmapSet24_0[13];
                else if (batteryLevel >= 70 && batteryLevel < 75) bitmapGroup4Slot7 = batteryBitmapSet24_0[14];
                else if (batteryLevel >= 75 && batteryLevel < 80) bitmapGroup4Slot7 = batteryBitmapSet24_0[15];
                else if (batteryLevel >= 80 && batteryLevel < 85) bitmapGroup4Slot7 = batteryBitmapSet24_0[16];
                else if (batteryLevel >= 85 && batteryLevel < 90) bitmapGroup4Slot7 = batteryBitmapSet24_0[17];
                else if (batteryLevel >= 90 && batteryLevel < 93) bitmapGroup4Slot7 = batteryBitmapSet24_0[18];
                else if (batteryLevel >= 93 && batteryLevel < 98) bitmapGroup4Slot7 = batteryBitmapSet24_0[19];
                else if (batteryLevel >= 98) bitmapGroup4Slot7 = batteryBitmapSet24_0[20];


            }


            if (alarmEnabled2)
            {
                  // This mirrors the table above, but level 15 maps to index 4 instead of 3, so
                  // the two tables differ only at 15.
                  if (batteryLevel >= 0 && batteryLevel < 2) bitmapGroup4Slot7 = batteryBitmapSet22_2[0];
                else if (batteryLevel >= 2 && batteryLevel < 5) bitmapGroup4Slot7 = batteryBitmapSet22_2[1];
                else if (batteryLevel >= 5 && batteryLevel < 10) bitmapGroup4Slot7 = batteryBitmapSet22_2[2];
                else if (batteryLevel >= 10 && batteryLevel < 15) bitmapGroup4Slot7 = batteryBitmapSet22_2[3];
                else if (batteryLevel >= 15 && batteryLevel < 20) bitmapGroup4Slot7 = batteryBitmapSet22_2[4];
                else if (batteryLevel >= 20 && batteryLevel < 25) bitmapGroup4Slot7 = batteryBitmapSet22_2[4];
                else if (batteryLevel >= 25 && batteryLevel < 30) bitmapGroup4Slot7 = batteryBitmapSet22_2[5];
                else if (batteryLevel >= 30 && batteryLevel < 35) bitmapGroup4Slot7 = batteryBitmapSet22_2[6];
                else if (batteryLevel >= 35 && batteryLevel < 40) bitmapGroup4Slot7 = batteryBitmapSet22_2[7];
                else if (batteryLevel >= 40 && batteryLevel < 45) bitmapGroup4Slot7 = batteryBitmapSet22_2[8];
                else if (batteryLevel >= 45 && batteryLevel < 50) bitmapGroup4Slot7 = batteryBitmapSet22_2[9];
                else if (batteryLevel >= 50 && batteryLevel < 55) bitmapGroup4Slot7 = batteryBitmapSet22_2[10];
                else if (batteryLevel >= 55 && batteryLevel < 60) bitmapGroup4Slot7 = batteryBitmapSet22_2[11];
                else if (batteryLevel >= 60 && batteryLevel < 65) bitmapGroup4Slot7 = batteryBitmapSet22_2[12];
                else if (batteryLevel >= 65 && batteryLevel < 70) bitmapGroup4Slot7 = batteryBitmapSet22_2[13];
                else if (batteryLevel >= 70 && batteryLevel < 75) bitmapGroup4Slot7 = batteryBitmapSet22_2[14];
                else if (batteryLevel >= 75 && batteryLevel < 80) bitmapGroup4Slot7 = batteryBitmapSet22_2[15];
                else if (batteryLevel >= 80 && batteryLevel < 85) bitmapGroup4Slot7 = batteryBitmapSet22_2[16];
                else if (batteryLevel >= 85 && batteryLevel < 90) bitmapGroup4Slot7 = batteryBitmapSet22_2[17];
                else if (batteryLevel >= 90 && batteryLevel < 93) bitmapGroup4Slot7 = batteryBitmapSet22_2[18];
                else if (batteryLevel >= 93 && batteryLevel < 98) bitmapGroup4Slot7 = batteryBitmapSet22_2[19];
                else if (batteryLevel >= 98) bitmapGroup4Slot7 = batteryBitmapSet22_2[20];




            }
        }


        if (mostCurrent.mainModule.textSetting6.equals("vb"))  // vb
        {
            // Like the default, "vb" indexes both arrays directly by batteryLevel, so each needs
            // an entry per possible level.
            if (alarmEnabled2 == false) bitmapGroup4Slot7 = batteryBitmapSet17_0[batteryLevel];
            if (alarmEnabled2 == true) bitmapGroup4Slot7 = batteryIcons[batteryLevel];
        }

        // alarmDone overrides every style and level choice, so it must stay after all of them.
        if (alarmDone) bitmapGroup4Slot7 = batteryBitmap5_1;


        // This is the final fallback, used when the chosen array slot or override bitmap is null.
        if (bitmapGroup4Slot7 == null) bitmapGroup4Slot7 = appIconBitmap;


        batteryStatus = batteryUtilities.getBatteryStatus();
        // batteryStatus[7] is in millivolts. For example, 4123 becomes 4.123, which the "1.2"
        // formatter shows with at most two decimals.
        double volts = batteryStatus[7] / 1000.0;
        // batteryStatus[6] is in tenths of a degree, and the cast truncates toward zero. For
        // example, 305 gives 30.5, which becomes 30°C, and 30.5 * 1.8 + 32 = 86.9, which becomes
        // 86°F.
        int celsius = (int)(batteryStatus[6] / 10.0);
        int fahrenheit = (int)((batteryStatus[6] / 10.0) * 1.8 + 32.0);




        // Each enabled part ends in a newline. When all four flags are off, the text is empty.
        final String text = (mostCurrent.mainModule.showPercent ? " " + BA.NumberToString(batteryLevel) + "% \n" : "")
                + (mostCurrent.mainModule.flagSetting14 ? " " + Common.SmartStringFormatter("1.2", Double.valueOf(volts)) + "V \n" : "")
                + (mostCurrent.mainModule.flagSetting12 ? " " + BA.NumberToString(fahrenheit) + "\u2109 \n" : "")
                + (mostCurrent.mainModule.flagSetting11 ? " " + BA.NumberToString(celsius) + "\u00b0C\n" : "");



        // The widget text is passed through the static channelId field, so it has to be set before
        // the update request below.
        startservisb.channelId = text;


        // The update is queued rather than run inline. rv_RequestUpdate runs later on
        // widgetService and reads channelId at that time, not the value at posting.
        Common.CallSubDelayed(startservisb.processBA, mostCurrent.widgetService.getObject(), "rv_RequestUpdate");


        return "";
    }
    }
