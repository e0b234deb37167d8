/*
 * Reads launcher layout descriptions from the app's XML resources and turns them into lists and
 * Launcher calls. getScreenConfigs parses one of two screen resources into ScreenConfig name and
 * icon pairs. addViewFromXml parses one of three item resources into ItemInfo records and passes
 * apps, hidden apps, snaps, folders and play files to the matching Launcher add method.
 * addDockBarFromXml filters the parsed items by type number and hands them to addApkDialog. Both
 * parsers read only start tags at depth 3, store results in instance fields that each parse
 * replaces, and close the shared parser in a finally block.
 */
package com.telvavo.launcher;

import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XMLConfigHelper {

    /**
     * Each constant is a value of an item's app attribute and picks how it is parsed; values with
     * no constant here, such as 10 or 11, fall to the parser's default case and the item is
     * dropped.
     */
    public static final int XML_TYPE_APPHIDE = 0;
    public static final int XML_TYPE_ONE = 1;
    public static final int XML_TYPE_TWO = 2;
    public static final int XML_TYPE_THREE = 3;
    public static final int XML_TYPE_FOUR = 4;
    public static final int XML_TYPE_SNAP = 5;
    public static final int XML_TYPE_FOLDER = 6;
    public static final int XML_TYPE_PLAY_FILE = 7;
    public static final int XML_TYPE_VIEW_CLOCK = 8;
    public static final int XML_TYPE_VIEW_PHOTO = 9;
    public static final int XML_TYPE_APP = 12;

    /**
     * Attribute names read from each depth-3 element; they must match the XML resources exactly.
     */
    private static final String APP = "app";
    private static final String POSITION = "position";
    private static final String NAME = "name";
    private static final String ICON = "icon";
    private static final String X = "x";
    private static final String Y = "y";
    private static final String SPANX = "spanX";
    private static final String SPANY = "spanY";
    private static final String SNAP = "snap";
    private static final String LOCATION = "location";
    private static final String PACKAGE_NAME = "packageName";

    /**
     * Default returned for a missing numeric attribute; the ItemInfo setters compare against it to
     * reject incomplete entries.
     */
    private static final int INTEGER_VALUE_LOST = -1;

    /**
     * Starting value of mLayoutSize, kept until a screen parse reaches the end of its document.
     */
    private static final int DEFAULT_LAYOUT_SIZE = 11;

    /**
     * False until setPortrait(true), so addViews passes coordinates in landscape order by default.
     */
    private boolean mPortrait = false;

    /**
     * Reassigned by each parse and closed in its finally block, so it is only usable during one
     * parse.
     */
    private XmlResourceParser mXrp;
    private Launcher mLauncher;
    /**
     * Indexed by getScreenConfigs; only 0 and 1 are valid.
     */
    private int[] mLayoutXmls = {
            R.xml.screen_config_primary,
            R.xml.screen_config_middle,
    };
    /**
     * Indexed by addViewFromXml and addDockBarFromXml; only 0 to 2 are valid.
     */
    private int[] mViewXmls = {
            R.xml.screen_primary,
            R.xml.screen_middle,
            R.xml.dockbar,
    };

    /**
     * Replaced by every screen parse and returned to the caller.
     */
    private ArrayList<ScreenConfig> mScreenConfigs;
    /**
     * Replaced by every item parse; addDockBarFromXml reads it before deciding whether to reparse,
     * so it must already be set.
     */
    private ArrayList<ItemInfo> mItemInfos;
    private ArrayList<ItemInfo> mDockBarItemInfos;
    /**
     * Shared cursor: the parser fills it per tag and the loops point it at each item they visit.
     */
    private ItemInfo mTempInfo;

    /**
     * Becomes the number of screen entries after a complete screen parse.
     */
    private int mLayoutSize = DEFAULT_LAYOUT_SIZE;

    public XMLConfigHelper(Launcher launcher) {
        mLauncher = launcher;
    }

    public void setPortrait(boolean portrait) {
        mPortrait = portrait;
    }

    /**
     * Reparses on every call and returns the newly built list, not a cached one.
     */
    public ArrayList<ScreenConfig> getScreenConfigs(int index) {
        getScreenConfigFromXml(index);
        return mScreenConfigs;
    }

    private void getScreenConfigFromXml(int index) {
        // An index other than 0 or 1 throws ArrayIndexOutOfBoundsException here, before the try,
        // so no finally runs and mScreenConfigs keeps its previous list.
        mXrp = mLauncher.getResources().getXml(mLayoutXmls[index]);
        int layoutPos= 0;
        try {
            // Created before the first next(), so if parsing throws, the caller gets the entries
            // read so far and mLayoutSize keeps its old value.
            mScreenConfigs = new ArrayList<ScreenConfig>();
            int eventType = mXrp.next();
            // The loop ends only by returning at END_DOCUMENT or by an exception leaving the try.
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        switch (mXrp.getDepth()) {
                            // Depth 3 means elements two levels below the root; tags at any other
                            // depth are skipped. A missing name or icon attribute comes back as
                            // null.
                            case 3:
                                String name = mXrp.getAttributeValue(null, NAME);
                                String icon = mXrp.getAttributeValue(null, ICON);

                                ScreenConfig sc = new ScreenConfig(name, icon);
                                mScreenConfigs.add(sc);
                                layoutPos++;
                                break;
                            default:
                                break;
                        }
                    // START_TAG has no break of its own: after the depth switch it falls into this
                    // case and leaves the outer switch here.
                    case XmlPullParser.END_TAG:
                    case XmlPullParser.TEXT:
                        break;
                    default:
                        if (eventType == XmlPullParser.END_DOCUMENT) {
                            // For example, three depth-3 entries make layoutPos 3, replacing the
                            // default 11.
                            mLayoutSize = layoutPos;
                            return;
                        }
                        break;
                }
                eventType = mXrp.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mXrp.close();
        }
    }

    /**
     * Parses mViewXmls[index], which replaces mItemInfos, then places its items through addViews.
     */
    public void addViewFromXml(int index) {
        getViewConfigFromXml(index);
        addViews();
    }

    /**
     * Collects items whose type number appears in packageNames and passes them with title to
     * addApkDialog; mItemInfos must be non-null on entry because it is scanned before any reparse.
     */
    public void addDockBarFromXml(int index, String packageNames, String title) {
        String mark = "NOVALUE";
        // The string mark works as a flag: it becomes VALUE as soon as any item of type 1 to 4 is
        // found.
        for (ItemInfo itemInfo : mItemInfos) {
            mTempInfo = itemInfo;
            if (mTempInfo.getApp() == XML_TYPE_ONE || mTempInfo.getApp() == XML_TYPE_TWO
                    || mTempInfo.getApp() == XML_TYPE_THREE
                    || mTempInfo.getApp() == XML_TYPE_FOUR) {
                mark = "VALUE";
                break;
            }
        }
        // Reparses only when the current list has no type 1 to 4 item; otherwise the list already
        // parsed is reused and index is ignored, even if it came from a different resource.
        if (!mark.equals("VALUE"))
            getViewConfigFromXml(index);
        addDockBarViews(packageNames,title);
    }

    private void addDockBarViews(String packageNames, String title) {
        // A new list for each call, so items from an earlier dock bar call never carry over.
        mDockBarItemInfos = new ArrayList<ItemInfo>();
        for (ItemInfo itemInfo : mItemInfos) {
            mTempInfo = itemInfo;
            String dbName = String.valueOf(mTempInfo.getApp());
            // This is a substring test on the decimal type, not a list lookup: with packageNames
            // "12", types 1, 2 and 12 all match, because "1", "2" and "12" each occur in it. An
            // empty packageNames matches nothing.
            if (packageNames.indexOf(dbName) > -1)
                mDockBarItemInfos.add(mTempInfo);
        }
        mLauncher.addApkDialog(mDockBarItemInfos, title);
    }

    private void getViewConfigFromXml(int index) {
        // Replaced before getXml, so an index outside 0 to 2 throws there with mItemInfos left
        // empty.
        mItemInfos = new ArrayList<ItemInfo>();
        mXrp = mLauncher.getResources().getXml(mViewXmls[index]);
        try {
            int eventType = mXrp.next();
            while (true) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        switch (mXrp.getDepth()) {
                            case 3:
                                // A fresh ItemInfo per depth-3 tag, with available true until a
                                // setter or the default case clears it.
                                mTempInfo = new ItemInfo();

                                // A missing attribute comes back as INTEGER_VALUE_LOST (-1). The
                                // set*Config methods test for it to reject incomplete entries.
                                int app = mXrp.getAttributeUnsignedIntValue(null, APP, INTEGER_VALUE_LOST);

                                switch (app) {
                                    // Type ONE and types TWO to FOUR read the same attributes and
                                    // make the same setApkConfig call.
                                    case XML_TYPE_ONE:
                                        int pos = mXrp.getAttributeUnsignedIntValue(null, POSITION, INTEGER_VALUE_LOST);
                                        String name = mXrp.getAttributeValue(null, NAME);
                                        String icon = mXrp.getAttributeValue(null, ICON);
                                        int x = mXrp.getAttributeUnsignedIntValue(null, X, INTEGER_VALUE_LOST);
                                        int y = mXrp.getAttributeUnsignedIntValue(null, Y, INTEGER_VALUE_LOST);
                                        int spanX = mXrp.getAttributeUnsignedIntValue(null, SPANX, INTEGER_VALUE_LOST);
                                        int spanY = mXrp.getAttributeUnsignedIntValue(null, SPANY, INTEGER_VALUE_LOST);
                                        String packageName = mXrp.getAttributeValue(null, PACKAGE_NAME);

                                        mTempInfo.setApkConfig(app, pos, name, icon, x, y, spanX, spanY, packageName);
                                        break;
                                    case XML_TYPE_TWO:
                                    case XML_TYPE_THREE:
                                    case XML_TYPE_FOUR:
                                        pos = mXrp.getAttributeUnsignedIntValue(null, POSITION, INTEGER_VALUE_LOST);
                                        name = mXrp.getAttributeValue(null, NAME);
                                        icon = mXrp.getAttributeValue(null, ICON);
                                        x = mXrp.getAttributeUnsignedIntValue(null, X, INTEGER_VALUE_LOST);
                                        y = mXrp.getAttributeUnsignedIntValue(null, Y, INTEGER_VALUE_LOST);
                                        spanX = mXrp.getAttributeUnsignedIntValue(null, SPANX, INTEGER_VALUE_LOST);
                                        spanY = mXrp.getAttributeUnsignedIntValue(null, SPANY, INTEGER_VALUE_LOST);
                                        packageName = mXrp.getAttributeValue(null, PACKAGE_NAME);
                                        mTempInfo.setApkConfig(app, pos, name, icon, x, y, spanX, spanY, packageName);
                                        break;
                                    // Snap entries need a snap attribute as well as the position
                                    // and grid values; setSnapConfig rejects the item if any of
                                    // them is missing.
                                    case XML_TYPE_SNAP:
                                        int position = mXrp.getAttributeUnsignedIntValue(null, POSITION, INTEGER_VALUE_LOST);
                                        name = mXrp.getAttributeValue(null, NAME);
                                        icon = mXrp.getAttributeValue(null, ICON);
                                        x = mXrp.getAttributeUnsignedIntValue(null, X, INTEGER_VALUE_LOST);
                                        y = mXrp.getAttributeUnsignedIntValue(null, Y, INTEGER_VALUE_LOST);
                                        spanX = mXrp.getAttributeUnsignedIntValue(null, SPANX, INTEGER_VALUE_LOST);
                                        spanY = mXrp.getAttributeUnsignedIntValue(null, SPANY, INTEGER_VALUE_LOST);
                                        int snap = mXrp.getAttributeUnsignedIntValue(null, SNAP, INTEGER_VALUE_LOST);

                                        mTempInfo.setSnapConfig(app, position, name, icon, x, y, spanX, spanY, snap);
                                        break;
                                    // Application and hidden application entries read the same
                                    // attributes; only the setter differs, and it sets apkType to
                                    // 0 or 1.
                                    case XML_TYPE_APP:
                                        pos = mXrp.getAttributeUnsignedIntValue(null, POSITION, INTEGER_VALUE_LOST);
                                        name = mXrp.getAttributeValue(null, NAME);
                                        icon = mXrp.getAttributeValue(null, ICON);
                                        x = mXrp.getAttributeUnsignedIntValue(null, X, INTEGER_VALUE_LOST);
                                        y = mXrp.getAttributeUnsignedIntValue(null, Y, INTEGER_VALUE_LOST);
                                        spanX = mXrp.getAttributeUnsignedIntValue(null, SPANX, INTEGER_VALUE_LOST);
                                        spanY = mXrp.getAttributeUnsignedIntValue(null, SPANY, INTEGER_VALUE_LOST);
                                        packageName = mXrp.getAttributeValue(null, PACKAGE_NAME);
                                        mTempInfo.setApplicationConfig(app, pos, name, icon, x, y, spanX, spanY,
                                                packageName);
                                        break;
                                    case XML_TYPE_APPHIDE:
                                        pos = mXrp.getAttributeUnsignedIntValue(null, POSITION, INTEGER_VALUE_LOST);
                                        name = mXrp.getAttributeValue(null, NAME);
                                        icon = mXrp.getAttributeValue(null, ICON);
                                        x = mXrp.getAttributeUnsignedIntValue(null, X, INTEGER_VALUE_LOST);
                                        y = mXrp.getAttributeUnsignedIntValue(null, Y, INTEGER_VALUE_LOST);
                                        spanX = mXrp.getAttributeUnsignedIntValue(null, SPANX, INTEGER_VALUE_LOST);
                                        spanY = mXrp.getAttributeUnsignedIntValue(null, SPANY, INTEGER_VALUE_LOST);
                                        packageName = mXrp.getAttributeValue(null, PACKAGE_NAME);
                                        mTempInfo.setHideApplicationConfig(app,pos,name,icon,x,y,spanX,spanY,packageName);
                                        break;
                                    // Folder and play file entries carry a location instead of a
                                    // package name; setFolderConfig rejects an empty or missing
                                    // one.
                                    case XML_TYPE_FOLDER:
                                    case XML_TYPE_PLAY_FILE:
                                        pos = mXrp.getAttributeUnsignedIntValue(null, POSITION, INTEGER_VALUE_LOST);
                                        name = mXrp.getAttributeValue(null, NAME);
                                        icon = mXrp.getAttributeValue(null, ICON);
                                        x = mXrp.getAttributeUnsignedIntValue(null, X, INTEGER_VALUE_LOST);
                                        y = mXrp.getAttributeUnsignedIntValue(null, Y, INTEGER_VALUE_LOST);
                                        spanX = mXrp.getAttributeUnsignedIntValue(null, SPANX, INTEGER_VALUE_LOST);
                                        spanY = mXrp.getAttributeUnsignedIntValue(null, SPANY, INTEGER_VALUE_LOST);
                                        String location = mXrp.getAttributeValue(null, LOCATION);

                                        mTempInfo.setFolderConfig(app, pos, name, icon, x, y, spanX, spanY, location);
                                        break;
                                    // Clock and photo views read only position, name, icon and
                                    // grid values, and setViewConfig checks none of them.
                                    case XML_TYPE_VIEW_CLOCK:
                                    case XML_TYPE_VIEW_PHOTO:
                                        pos = mXrp.getAttributeUnsignedIntValue(null, POSITION, INTEGER_VALUE_LOST);
                                        name = mXrp.getAttributeValue(null, NAME);
                                        icon = mXrp.getAttributeValue(null, ICON);
                                        x = mXrp.getAttributeUnsignedIntValue(null, X, INTEGER_VALUE_LOST);
                                        y = mXrp.getAttributeUnsignedIntValue(null, Y, INTEGER_VALUE_LOST);
                                        spanX = mXrp.getAttributeUnsignedIntValue(null, SPANX, INTEGER_VALUE_LOST);
                                        spanY = mXrp.getAttributeUnsignedIntValue(null, SPANY, INTEGER_VALUE_LOST);

                                        mTempInfo.setViewConfig(app, pos, name, icon, x, y, spanX, spanY);
                                        break;
                                    default:
                                        // A missing app attribute or one without a kind leaves the item out.
                                        mTempInfo.available = false;
                                        break;
                                }
                                // available starts true and only the application, hidden
                                // application, snap and folder setters and the default case can
                                // clear it. Items of types ONE to FOUR, VIEW_CLOCK and VIEW_PHOTO
                                // are therefore always added, even with -1 coordinates.
                                if (mTempInfo.isAvailable()) {
                                    // print adds no line break, so successive items run together
                                    // in standard output.
                                    System.out.print(mTempInfo);
                                    mItemInfos.add(mTempInfo);
                                }
                                break;
                            default:
                                break;
                        }
                    // As in the screen parse, the START_TAG case falls through to here.
                    case XmlPullParser.END_TAG:
                    case XmlPullParser.TEXT:
                        break;
                    default:
                        if (eventType == XmlPullParser.END_DOCUMENT)
                            return;
                        break;
                }
                eventType = mXrp.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mXrp.close();
        }
    }

    // In landscape the x and y coordinates are passed swapped
    private void addViews() {
        // Only types 0, 12, 5, 6 and 7 have cases; items of types 1 to 4, 8 and 9 stay in
        // mItemInfos but cause no Launcher call. Only x and y trade places in landscape; spanX and
        // spanY keep their order. For example, an item with x 2 and y 5 is passed as 5, 2 when
        // mPortrait is false.
        for (ItemInfo itemInfo : mItemInfos) {
            mTempInfo = itemInfo;

            switch (mTempInfo.getApp()) {
                case XML_TYPE_APPHIDE:
                // Both kinds use addAppInLayout; apkType, 0 for an application and 1 for a hidden
                // one, is what tells the Launcher which it is.
                case XML_TYPE_APP:
                    if (mPortrait) {
                        mLauncher.addAppInLayout(mTempInfo.getPosition(), mTempInfo.getName(),
                                mTempInfo.getIcon(), mTempInfo.getX(), mTempInfo.getY(), mTempInfo.getSpanX(),
                                mTempInfo.getSpanY() ,mTempInfo.getPackageName(),mTempInfo.apkType);
                    } else {
                        mLauncher.addAppInLayout(mTempInfo.getPosition(), mTempInfo.getName(),
                                mTempInfo.getIcon(), mTempInfo.getY(), mTempInfo.getX(), mTempInfo.getSpanX(),
                                mTempInfo.getSpanY() ,mTempInfo.getPackageName(),mTempInfo.apkType);
                    }
                    break;
                case XML_TYPE_SNAP:
                    if (mPortrait) {
                        mLauncher.addSnapInLayout(mTempInfo.getPosition(), mTempInfo.getName(),
                                mTempInfo.getIcon(), mTempInfo.getX(), mTempInfo.getY(), mTempInfo.getSpanX(),
                                mTempInfo.getSpanY(), mTempInfo.getSnap());
                    } else {
                        mLauncher.addSnapInLayout(mTempInfo.getPosition(), mTempInfo.getName(),
                                mTempInfo.getIcon(), mTempInfo.getY(), mTempInfo.getX(), mTempInfo.getSpanX(),
                                mTempInfo.getSpanY(), mTempInfo.getSnap());
                    }
                    break;
                case XML_TYPE_FOLDER:
                    if (mPortrait) {
                        mLauncher.addFolderInLayout(
                                mTempInfo.getPosition(), mTempInfo.getName(),
                                mTempInfo.getIcon(), mTempInfo.getX(), mTempInfo.getY(), mTempInfo.getSpanX(),
                                mTempInfo.getSpanY(), mTempInfo.getLocation());
                    } else {
                        mLauncher.addFolderInLayout(
                                mTempInfo.getPosition(), mTempInfo.getName(),
                                mTempInfo.getIcon(), mTempInfo.getY(), mTempInfo.getX(), mTempInfo.getSpanX(),
                                mTempInfo.getSpanY(), mTempInfo.getLocation());
                    }
                    break;
                case XML_TYPE_PLAY_FILE:
                    if (mPortrait) {
                        mLauncher.addPlayFileInLayout(mTempInfo.getPosition(),
                                mTempInfo.getName(), mTempInfo.getIcon(), mTempInfo.getX(), mTempInfo.getY(),
                                mTempInfo.getSpanX(), mTempInfo.getSpanY(), mTempInfo.getLocation());
                    } else {
                        mLauncher.addPlayFileInLayout(mTempInfo.getPosition(),
                                mTempInfo.getName(), mTempInfo.getIcon(), mTempInfo.getY(), mTempInfo.getX(),
                                mTempInfo.getSpanX(), mTempInfo.getSpanY(), mTempInfo.getLocation());
                    }
                    break;
            }
        }
    }

    /**
     * One parsed layout entry. Each set*Config method fills the shared fields for one kind and may
     * clear available; the outer class also clears available directly and reads apkType without a
     * getter.
     */
    public class ItemInfo {
        private int app;
        private String name;
        private String icon;
        private String location;
        private String packageName;
        private int position;
        private int x;
        private int y;
        private int spanX;
        private int spanY;
        private int snap;
        /**
         * Nothing in the shown code sets it back to true once cleared.
         */
        private boolean available = true;
        /**
         * 0 for entries set by setApplicationConfig and, by default, by setApkConfig; 1 for
         * setHideApplicationConfig.
         */
        private int apkType = 0;

        public ItemInfo() {
        }

        public int getApp() {
            return app;
        }

        public int getPosition() {
            return position;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getSpanX() {
            return spanX;
        }

        public int getSpanY() {
            return spanY;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getSnap() {
            return snap;
        }

        public String getLocation() {
            return location;
        }

        public String getPackageName() {
            return packageName;
        }

        public boolean isAvailable() {
            return available;
        }

        /**
         * Rejects the entry if any numeric field, snap included, equals INTEGER_VALUE_LOST; name
         * and icon are not checked.
         */
        public void setSnapConfig(int app, int position, String name, String icon,
                                  int x, int y, int spanX, int spanY, int snap) {
            this.app = app;
            this.position = position;
            this.name = name;
            this.icon = icon;
            this.x = x;
            this.y = y;
            this.spanX = spanX;
            this.spanY = spanY;
            this.snap = snap;

            if (this.position == INTEGER_VALUE_LOST || this.x == INTEGER_VALUE_LOST || this.y == INTEGER_VALUE_LOST ||
                    this.spanX == INTEGER_VALUE_LOST || this.spanY == INTEGER_VALUE_LOST ||
                    this.snap == INTEGER_VALUE_LOST)
                available = false;
        }

        /**
         * Rejects the entry on any missing numeric field or a null or empty location; name and
         * icon may be null.
         */
        public void setFolderConfig(int app, int position, String name, String icon,
                                    int x, int y, int spanX, int spanY, String location) {
            this.app = app;
            this.position = position;
            this.name = name;
            this.icon = icon;
            this.x = x;
            this.y = y;
            this.spanX = spanX;
            this.spanY = spanY;
            this.location = location;

            if (this.position == INTEGER_VALUE_LOST || this.x == INTEGER_VALUE_LOST || this.y == INTEGER_VALUE_LOST ||
                    this.spanX == INTEGER_VALUE_LOST || this.spanY == INTEGER_VALUE_LOST ||
                    this.location == null || this.location.equals(""))
                available = false;
        }

        /**
         * Rejects the entry on any missing numeric field or a null or empty packageName, and marks
         * it as a normal application with apkType 0.
         */
        public void setApplicationConfig(int app, int position, String name, String icon,
                                         int x, int y, int spanX, int spanY, String packageName) {
            this.app = app;
            this.position = position;
            this.name = name;
            this.icon = icon;
            this.x = x;
            this.y = y;
            this.spanX = spanX;
            this.spanY = spanY;
            this.packageName = packageName;
            apkType = 0;

            if (this.position == INTEGER_VALUE_LOST || this.x == INTEGER_VALUE_LOST || this.y == INTEGER_VALUE_LOST ||
                    this.spanX == INTEGER_VALUE_LOST || this.spanY == INTEGER_VALUE_LOST ||
                    this.packageName == null || this.packageName.equals(""))
                available = false;
        }

        /**
         * Same checks as setApplicationConfig; the only difference is apkType 1, which addViews
         * forwards to addAppInLayout.
         */
        public void setHideApplicationConfig(int app, int position, String name, String icon,
                                         int x, int y, int spanX, int spanY, String packageName) {
            this.app = app;
            this.position = position;
            this.name = name;
            this.icon = icon;
            this.x = x;
            this.y = y;
            this.spanX = spanX;
            this.spanY = spanY;
            this.packageName = packageName;
            apkType = 1;

            if (this.position == INTEGER_VALUE_LOST || this.x == INTEGER_VALUE_LOST || this.y == INTEGER_VALUE_LOST ||
                    this.spanX == INTEGER_VALUE_LOST || this.spanY == INTEGER_VALUE_LOST ||
                    this.packageName == null || this.packageName.equals(""))
                available = false;
        }
        /**
         * Stores the values without any check and leaves apkType unchanged, so these entries are
         * always kept, even with missing attributes.
         */
        public void setApkConfig(int app, int position, String name, String icon,
                                             int x, int y, int spanX, int spanY, String packageName) {
            this.app = app;
            this.position = position;
            this.name = name;
            this.icon = icon;
            this.x = x;
            this.y = y;
            this.spanX = spanX;
            this.spanY = spanY;
            this.packageName = packageName;
        }
        /**
         * Stores the values without any check, so clock and photo entries are never rejected.
         */
        public void setViewConfig(int app, int position, String name, String icon,
                                  int x, int y, int spanX, int spanY) {
            this.app = app;
            this.position = position;
            this.name = name;
            this.icon = icon;
            this.x = x;
            this.y = y;
            this.spanX = spanX;
            this.spanY = spanY;
        }

        /**
         * Used by the parser's console output; packageName is labelled intent, and snap, location,
         * apkType and available are left out.
         */
        @Override
        public String toString() {
            return "Config ::: app--->" + app +
                    " ::: position--->" + position +
                    " ::: name--->" + name +
                    " ::: icon--->" + icon +
                    " ::: x--->" + x +
                    " ::: y--->" + y +
                    " ::: spanX--->" + spanX +
                    " ::: spanY--->" + spanY +
                    " ::: intent--->" + packageName;
        }
    }

    /**
     * One screen entry from a screen resource, holding the name and icon attributes as read,
     * possibly null.
     */
    public class ScreenConfig {
        private String name;
        private String icon;

        public ScreenConfig(String name, String icon) {
            this.name = name;
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Yields only the name, so a printed list of screens shows their names.
         */
        @Override
        public String toString() {
            return name;
        }
    }

}
