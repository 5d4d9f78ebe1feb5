/*
 * Holds process-wide shared state as public static fields, read and written directly without
 * creating an instance. They form five groups of text names with a boolean flag: an unsuffixed
 * group that also has cName, plus groups suffixed 1 to 4. A browse counter and two type selectors
 * complete the state. Nothing here synchronises or resets these fields, so any code that changes
 * them affects every other reader until it changes them again.
 */
package galvavo.com.gkw.model;

import galvavo.com.gkw.base.BaseModel;

public class DataTransmit extends BaseModel {
    public static String cName = "";
    public static String pName = "";
    public static String bName = "";
    public static String iName = "";
    /**
     * Starts false; each suffixed group has its own flag, so setting one does not touch the
     * others.
     */
    public static boolean isRecoverAll = false;

    public static String pName1 = "";
    public static String bName1 = "";
    public static String iName1 = "";
    public static boolean isRecoverAll1 = false;

    public static String pName2 = "";
    public static String bName2 = "";
    public static String iName2 = "";
    public static boolean isRecoverAll2 = false;

    public static String pName3 = "";
    public static String bName3 = "";
    public static String iName3 = "";
    public static boolean isRecoverAll3 = false;

    public static String pName4 = "";
    public static String bName4 = "";
    public static String iName4 = "";
    public static boolean isRecoverAll4 = false;

    public static int browseCount = 0; //产品库浏览数量

    /**
     * tabType and newsType both start at 1, not 0.
     */
    public static int tabType = 1;
    public static int newsType = 1;

}
