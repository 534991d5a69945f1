/*
 * Keeps one process-wide set of feed display and behaviour settings, starting from the defaults
 * written into its fields, and replaces them when a new configuration arrives. The constructor
 * registers the instance with ListenerRegistry as a ConfigListener and fills the default channel
 * tabs. onConfigChanged splits the incoming JSON into named sections, has ConfigParser turn each
 * into a typed config placed in an UpdateBundle, then calls update, which hands each non-null
 * section to the matching applyConfig overload before SyncManager is asked to refresh. The getters
 * read the fields, some turning sentinel values into defaults or converting units. The personal
 * recommendation setting is loaded from and saved to PrefsStore, and each change to it is
 * announced on EventBus.
 */
package com.bytedance.sdk.dp.proguard.config;

import com.bytedance.sdk.dp.proguard.bus.EventBus;
import com.bytedance.sdk.dp.proguard.common.PersonalRecEvent;
import com.bytedance.sdk.dp.proguard.common.SyncManager;
import com.bytedance.sdk.dp.proguard.model.ContentConfig;
import com.bytedance.sdk.dp.proguard.model.DisplayConfig;
import com.bytedance.sdk.dp.proguard.model.FlagConfig;
import com.bytedance.sdk.dp.proguard.model.LayoutConfig;
import com.bytedance.sdk.dp.proguard.model.SpacingConfig;
import com.bytedance.sdk.dp.proguard.model.TimeConfig;
import com.bytedance.sdk.dp.proguard.model.UpdateBundle;
import com.bytedance.sdk.dp.proguard.setting.ConfigListener;
import com.bytedance.sdk.dp.proguard.setting.ListenerRegistry;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.PrefsStore;
import com.bytedance.sdk.dp.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements ConfigListener so the registry it joins in the constructor can deliver new
 * configuration JSON to onConfigChanged.
 */
public class FeedConfig implements ConfigListener {

    /**
     * volatile, so that the double-checked locking in getInstance cannot hand another thread a
     * reference to an object that is not fully constructed.
     */
    private static volatile FeedConfig instance;
    /**
     * The seven A/B/C groups that start here are written three at a time from the layout section's
     * item settings, and only when that group is present in the section; a missing group keeps its
     * earlier values.
     */
    private int cardPaddingA = 4;
    private int cardPaddingB = 5;
    private int cardPaddingC = 5;
    private int cardMarginA = 4;
    private int cardMarginB = 5;
    private int cardMarginC = 5;
    private int imageSizeA = 4;
    private int imageSizeB = 5;
    private int imageSizeC = 5;
    private int textSizeA = 3;
    private int textSizeB = 3;
    private int textSizeC = 3;
    private int iconSizeA = 4;
    private int iconSizeB = 5;
    private int iconSizeC = 5;
    private int badgeSizeA = 1;
    private int badgeSizeB = 3;
    private int badgeSizeC = 3;
    private int bottomSpaceA = 3;
    private int bottomSpaceB = 3;
    private int bottomSpaceC = 3;


    /**
     * Written only from the time section in applyConfig(TimeConfig).
     */
    private int timeoutValue = 0;
    /**
     * Cache sizes are in KB, and -1 or less means unset. The image cache starts unset, so
     * getImageCacheBytes returns 500 MB until the spacing section gives a size, while 800 KB gives
     * 819200 bytes.
     */
    private int imageCacheSize = -1;
    private int videoCacheSize = 800;
    private int novelCacheSize = 800;
    private int newsCacheSize = 800;
    private int listCacheSize = 800;
    /**
     * A negative width is replaced by 1440 in getMaxWidth.
     */
    private int maxWidth = 1440;
    private int appMode = 1;
    /**
     * The spacing section can change this, but any value of zero or less falls back to 25.
     */
    private int pageSize = 25;

    /**
     * The spacing section resets these to 400 and 0.4 when it supplies an out-of-range value;
     * loadRatio must lie in (0, 1].
     */
    private int maxCacheEntries = 400;
    private double loadRatio = 0.4;
    private long requestTimeout = 3000;

    /**
     * Each color getter passes its field through ValueUtils.orDefault, with the same literal as
     * the one here as the fallback, so a changed default must be edited in both places.
     */
    private String colorPrimary = "#f04142";
    private String colorSecondary = "#f04142";
    private String colorAccent = "#f04142";
    private String colorBackgroundLight = "#fff2f2";
    private String colorText = "#f04142";
    private String colorTitle = "#222222";
    private String colorShadow = "#0a202225";
    private String colorWhite = "#ffffff";
    private String colorRed = "#ec494c";
    private String colorDarkText = "#222222";
    private String colorGray = "#999999";
    private String colorLightGray = "#999999";
    private String colorWarning = "#FA3E40";
    /**
     * Unlike the other colors, this one is set from the content section's MiscStyle and not from
     * its color group.
     */
    private String colorBlack = "#000000";



    private int defaultPageSize = 24;

    private int tabStyle = 0;
    private int layoutStyle = 0;
    private int refreshLimit = 60;
    private int cardStyle = 2;
    private int videoSwitch = 1;
    private int preloadMode = 0;

    /**
     * Held in seconds; getTimeoutMs returns it in milliseconds.
     */
    private int timeoutSec = 2;

    /**
     * These -1 defaults stay only until a layout section arrives, because
     * applyConfig(LayoutConfig) overwrites each of them unconditionally.
     */
    private int reserveA = -1;
    private int adIntervalMs = -1;
    private int adFrequency = -1;
    private int refreshInterval = -1;
    private int resourceLimit = -1;
    private int autoRefreshFlag = 1;
    private int refreshCount = 60;

    private int maxRetries = 0;
    private long syncTimestamp = 0;
    private long networkTimeoutA = 7000;
    private long networkTimeoutB = 5000;
    private long networkTimeoutC = 7000;
    private long networkTimeoutD = 12000;
    private long networkTimeoutE = 14000;

    private boolean enableFlag = false;
    private long delayMs = 3000;
    private long delayLongMs = 5000;

    private int columnCount = 16;
    private boolean enableHint = false;

    private int startupStyle = 0;
    private int featureLevel = -1;
    private int imageQuality = 60;
    private int maxLines = 30;
    /**
     * Set only from the layout section, and false until one is applied.
     */
    private boolean hasExtraFlag;

    private int titleSize = 17;
    private int subtitleSize = 12;
    private int captionSize = 15;
    private int bodySize = 15;
    private int tagSize = 13;
    private int hintSize = 14;
    private int iconSize = 17;
    private int labelSize = 12;
    private int badgeSize = 12;

    /**
     * Filled by putStringParam and read back by getStringParam. Both are plain HashMap calls with
     * no locking.
     */
    private Map<String, String> stringParams = new HashMap<>();
    private Map<String, String> overrideParams = new HashMap<>();
    /**
     * Read from PrefsStore when the singleton is built, with 1 when nothing is stored, so a value
     * saved by setPersonalRec is restored on the next start.
     */
    private int personalRec = PrefsStore.getDefault().getInt("personalRec", 1);
    private int spamFlag = 0;
    private int tipCount = 0;

    /**
     * Each int flag is shown by a getter that is true only when the value is exactly 1, so any
     * other value, such as 2 or -1, reads as false.
     */
    private int visibleFlagA = 1;
    private int visibleFlagB = 1;
    private int visibleFlagC = 1;
    private int visibleFlagD = 1;
    private int visibleFlagE = 1;
    private int visibleFlagF = 1;
    private int visibleFlagG = 1;
    private int visibleFlagH = 0;
    private int visibleFlagI = 1;
    private int visibleFlagJ = 0;
    private int visibleFlagK = 0;
    private int visibleFlagL = 0;
    private int visibleFlagM = 1;
    private int visibleFlagN = 1;
    private int visibleFlagO = 1;
    private int visibleFlagP = 0;
    /**
     * Set from the spacing section; isFlagBr is true only for 1.
     */
    private int flagBr = 0;

    private int paddingA = 4;
    private int paddingB = 4;
    private int spacingA = 16;
    private int spacingB = 5;
    private int spacingC = 8;
    private int spacingD = 20;

    private int marginA = 70;
    private int marginB = 70;
    private int marginC = 50;

    /**
     * Written by setUpdateMode and by the flag section.
     */
    private int updateMode = 1;
    private int maxFetch = 1;
    private int pageStyle = 1;
    private int updateFlag = 1;
    private int updateModeFlag = 1;
    private int layoutHintFlag = 1;
    private int layoutHintMode = 1;

    /**
     * Both start as the immutable empty list from Collections.emptyList; the flag section replaces
     * blockedList with whatever list object it holds.
     */
    private List<String> blockedList = Collections.emptyList();
    private List<String> allowedList = Collections.emptyList();
    /**
     * This one list object lasts for the life of the singleton: updates clear and refill it in
     * place, so a reference returned by getChannels shows later changes. It is a synchronizedList,
     * so a caller that iterates it must hold the list's lock, as applyConfig(ContentConfig) does
     * when it changes the list.
     */
    private List<ContentConfig.ContentItem> channelTabs = Collections.synchronizedList(new ArrayList<ContentConfig.ContentItem>());
    /**
     * Per-key raw configuration that getChannels looks in; the spacing section replaces the whole
     * map on every update.
     */
    private Map<String, Object> rawJsonMap = new HashMap<>();
    private List<String> tagList = new ArrayList<>();
    private List<String> hintList = new ArrayList<>();

    private boolean enableA = true;
    private boolean enableB = true;
    private boolean enableC = true;

    private int enableD = 0;
    private int enableE = 0;
    private int enableF = 1;
    private int flagJ = 1;

    /**
     * Registration comes first, and then the default tabs are added to channelTabs.
     */
    private FeedConfig() {
        ListenerRegistry.getInstance().register(this);
        initChannels();
    }

    /**
     * The outer null check avoids taking the lock once the instance exists. The inner check under
     * the class lock makes sure that only one of two racing first callers builds the object.
     */
    public static FeedConfig getInstance() {
        if (instance == null) {
            synchronized (FeedConfig.class) {
                if (instance == null) {
                    instance = new FeedConfig();
                }
            }
        }
        return instance;
    }

    // Default channel tabs (label, category)
    private void initChannels() {
        // These calls run once, from the constructor, each with a label, a category key and the
        // shared channelTabs list, before any configuration has replaced the tabs.
        androidx.constraintlayout.core.b_2.j("推荐", "__all__", channelTabs);
        androidx.constraintlayout.core.b_2.j("视频", "video", channelTabs);
        androidx.constraintlayout.core.b_2.j("热点", "news_hot", channelTabs);
        androidx.constraintlayout.core.b_2.j("社会", "news_society", channelTabs);
        androidx.constraintlayout.core.b_2.j("娱乐", "news_entertainment", channelTabs);
        androidx.constraintlayout.core.b_2.j("科技", "news_tech", channelTabs);
        androidx.constraintlayout.core.b_2.j("懂车帝", "news_car", channelTabs);
        androidx.constraintlayout.core.b_2.j("财经", "news_finance", channelTabs);
        androidx.constraintlayout.core.b_2.j("军事", "news_military", channelTabs);
        androidx.constraintlayout.core.b_2.j("体育", "news_sports", channelTabs);
        androidx.constraintlayout.core.b_2.j("宠物", "news_pet", channelTabs);
        androidx.constraintlayout.core.b_2.j("人文", "news_culture", channelTabs);
        androidx.constraintlayout.core.b_2.j("国际", "news_world", channelTabs);
        androidx.constraintlayout.core.b_2.j("时尚", "news_fashion", channelTabs);
        androidx.constraintlayout.core.b_2.j("游戏", "news_game", channelTabs);
        androidx.constraintlayout.core.b_2.j("旅游", "news_travel", channelTabs);
        androidx.constraintlayout.core.b_2.j("历史", "news_history", channelTabs);
        androidx.constraintlayout.core.b_2.j("探索", "news_discovery", channelTabs);
        androidx.constraintlayout.core.b_2.j("美食", "news_food", channelTabs);
        androidx.constraintlayout.core.b_2.j("养生", "news_regimen", channelTabs);
        androidx.constraintlayout.core.b_2.j("健康", "news_health", channelTabs);
        androidx.constraintlayout.core.b_2.j("育儿", "news_baby", channelTabs);
        androidx.constraintlayout.core.b_2.j("故事", "news_story", channelTabs);
        androidx.constraintlayout.core.b_2.j("美文", "news_essay", channelTabs);
        androidx.constraintlayout.core.b_2.j("教育", "news_edu", channelTabs);
        androidx.constraintlayout.core.b_2.j("房产", "news_house", channelTabs);
        androidx.constraintlayout.core.b_2.j("职场", "news_career", channelTabs);
        androidx.constraintlayout.core.b_2.j("摄影", "news_photography", channelTabs);
        androidx.constraintlayout.core.b_2.j("动漫", "news_comic", channelTabs);
        androidx.constraintlayout.core.b_2.j("星座", "news_astrology", channelTabs);
    }

    public String getColorText() {
        // The fallback literal matches the field's default, so an unset color gives the same
        // result before and after an update.
        return ValueUtils.orDefault(colorText, "#f04142");
    }

    public String getColorTitle() {
        return ValueUtils.orDefault(colorTitle, "#222222");
    }

    public String getColorShadow() {
        return ValueUtils.orDefault(colorShadow, "#0a202225");
    }

    public String getColorWhite() {
        return ValueUtils.orDefault(colorWhite, "#ffffff");
    }

    public String getColorRed() {
        return ValueUtils.orDefault(colorRed, "#ec494c");
    }

    public String getColorDark() {
        return ValueUtils.orDefault(colorDarkText, "#222222");
    }

    public String getColorGray() {
        return ValueUtils.orDefault(colorGray, "#999999");
    }

    public String getColorLightGray() {
        return ValueUtils.orDefault(colorLightGray, "#999999");
    }

    public String getColorWarning() {
        return ValueUtils.orDefault(colorWarning, "#FA3E40");
    }

    public String getColorBlack() {
        return ValueUtils.orDefault(colorBlack, "#000000");
    }

    public int getTitleSize() {
        // The nine font sizes are written together from the content section, and only when that
        // section has a font size group.
        return titleSize;
    }

    public int getSubtitleSize() {
        return subtitleSize;
    }

    public int getTagSize() {
        return tagSize;
    }

    public int getHintSize() {
        return hintSize;
    }

    public int getCaptionSize() {
        return captionSize;
    }

    public int getBodySize() {
        return bodySize;
    }

    public int getIconSize() {
        return iconSize;
    }

    public int getLabelSize() {
        return labelSize;
    }

    public int getBadgeSize() {
        return badgeSize;
    }

    public boolean isVideoSwitchOn() {
        // True only for 1. The layout section writes videoSwitch unconditionally, so an applied
        // layout section decides this value.
        return videoSwitch == 1;
    }

    public int getPreloadMode() {
        return preloadMode;
    }

    public int getTimeoutMs() {
        // Converts seconds to milliseconds; with the default of 2 it returns 2000.
        return timeoutSec * 1000;
    }

    public int getRefreshLimit() {
        return refreshLimit;
    }

    public boolean isCardStyle() {
        // cardStyle starts at 2, so this is true until a layout section sets another value.
        return cardStyle == 2;
    }

    public boolean isTabModeOne() {
        // True only for 1; updateTabStyle, setTabStyle and the layout section all write tabStyle.
        return tabStyle == 1;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public boolean isVisibleFlagA() {
        // The flag section writes every visible flag except J; visibleFlagJ is set only from the
        // content section's MiscStyle.
        return visibleFlagA == 1;
    }

    public boolean isVisibleFlagB() {
        return visibleFlagB == 1;
    }

    public boolean isVisibleFlagC() {
        return visibleFlagC == 1;
    }

    public boolean isVisibleFlagD() {
        return visibleFlagD == 1;
    }

    public boolean isVisibleFlagE() {
        return visibleFlagE == 1;
    }

    public boolean isVisibleFlagF() {
        return visibleFlagF == 1;
    }

    public boolean isVisibleFlagG() {
        return visibleFlagG == 1;
    }

    public boolean isVisibleFlagH() {
        return visibleFlagH == 1;
    }

    public boolean isVisibleFlagI() {
        return visibleFlagI == 1;
    }

    public boolean isVisibleFlagJ() {
        return visibleFlagJ == 1;
    }

    public boolean isVisibleFlagK() {
        return visibleFlagK == 1;
    }

    public boolean isVisibleFlagL() {
        return visibleFlagL == 1;
    }

    public boolean isVisibleFlagM() {
        return visibleFlagM == 1;
    }

    public boolean isVisibleFlagN() {
        return visibleFlagN == 1;
    }

    public boolean isVisibleFlagO() {
        return visibleFlagO == 1;
    }

    public boolean isVisibleFlagP() {
        return visibleFlagP == 1;
    }

    public int getPaddingA() {
        return paddingA;
    }

    public int getPaddingB() {
        return paddingB;
    }

    public int getSpacingC() {
        return spacingC;
    }

    public int getMarginA() {
        return marginA;
    }

    public int getMarginB() {
        return marginB;
    }

    public int getMarginC() {
        return marginC;
    }

    // Sizes are configured in KB; an unset value falls back to 500 MB
    public int getImageCacheBytes() {
        // Any value of -1 or less gives 500 * 1024 * 1024 = 524288000 bytes; otherwise the KB
        // count is multiplied by 1024, so 800 becomes 819200.
        if (this.imageCacheSize <= -1) {
            return 500 * 1024 * 1024;
        }
        return this.imageCacheSize * 1024;
    }

    public int getVideoCacheBytes() {
        // Same rule as the image cache: the default of 800 KB gives 819200 bytes, and -1 gives
        // 524288000.
        if (this.videoCacheSize <= -1) {
            return 500 * 1024 * 1024;
        }
        return this.videoCacheSize * 1024;
    }

    public int getNovelCacheBytes() {
        // Same KB-to-bytes rule; -1 or less returns the 500 MB fallback.
        if (this.novelCacheSize <= -1) {
            return 500 * 1024 * 1024;
        }
        return this.novelCacheSize * 1024;
    }

    public int getNewsCacheBytes() {
        // Same KB-to-bytes rule; -1 or less returns the 500 MB fallback.
        if (newsCacheSize <= -1) {
            return 500 * 1024 * 1024;
        }
        return newsCacheSize * 1024;
    }

    public int getResourceLimit() {
        return resourceLimit;
    }

    public boolean isAutoRefresh() {
        return autoRefreshFlag == 1;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public int getAdIntervalMs() {
        return adIntervalMs;
    }

    public int getAdFrequency() {
        return adFrequency;
    }

    public int getStartupStyle() {
        return startupStyle;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public long getSyncTimestamp() {
        // Copied straight from the layout section, with no conversion.
        return syncTimestamp;
    }

    public long getNetworkTimeoutA() {
        return networkTimeoutA;
    }

    public long getNetworkTimeoutB() {
        return networkTimeoutB;
    }

    public long getNetworkTimeoutC() {
        return networkTimeoutC;
    }

    public long getNetworkTimeoutD() {
        return networkTimeoutD;
    }

    public long getNetworkTimeoutE() {
        return networkTimeoutE;
    }

    public boolean isEnabled() {
        return enableFlag;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public long getDelayLongMs() {
        return delayLongMs;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public boolean isEnableHint() {
        return enableHint;
    }

    public int getFeatureLevel() {
        return featureLevel;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public int getLayoutHintFlag() {
        return layoutHintFlag;
    }

    public int getLayoutHintMode() {
        return layoutHintMode;
    }

    public boolean isLayoutStyleOne() {
        return layoutStyle == 1;
    }

    public boolean isSpamFlag() {
        return spamFlag == 1;
    }

    public int getTipCount() {
        return tipCount;
    }

    public int getCardPaddingA() {
        // The card padding, margin, image, text, icon, badge and bottom space getters return
        // values that change only in groups of three, when the layout section has that group.
        return cardPaddingA;
    }

    public int getCardPaddingB() {
        return cardPaddingB;
    }

    public int getCardPaddingC() {
        return cardPaddingC;
    }

    public int getCardMarginA() {
        return cardMarginA;
    }

    public int getCardMarginB() {
        return cardMarginB;
    }

    public int getCardMarginC() {
        return cardMarginC;
    }

    public int getImageSizeA() {
        return imageSizeA;
    }

    public int getImageSizeB() {
        return imageSizeB;
    }

    public int getImageSizeC() {
        return imageSizeC;
    }

    public int getTextSizeA() {
        return textSizeA;
    }

    public int getTextSizeB() {
        return textSizeB;
    }

    public int getTextSizeC() {
        return textSizeC;
    }

    public int getIconSizeA() {
        return iconSizeA;
    }

    public int getIconSizeB() {
        return iconSizeB;
    }

    public int getIconSizeC() {
        return iconSizeC;
    }

    public int getBadgeSizeA() {
        return badgeSizeA;
    }

    public int getBadgeSizeB() {
        return badgeSizeB;
    }

    public int getBadgeSizeC() {
        return badgeSizeC;
    }

    public int getBottomSpaceA() {
        return bottomSpaceA;
    }

    public int getBottomSpaceB() {
        return bottomSpaceB;
    }

    public int getBottomSpaceC() {
        return bottomSpaceC;
    }

    public String getColorPrimary() {
        // Like the other color getters, falls back through ValueUtils.orDefault to this field's
        // own default literal.
        return ValueUtils.orDefault(colorPrimary, "#f04142");
    }

    public String getColorSecondary() {
        return ValueUtils.orDefault(colorSecondary, "#f04142");
    }

    public String getColorAccent() {
        return ValueUtils.orDefault(colorAccent, "#f04142");
    }

    public String getColorBackgroundLight() {
        return ValueUtils.orDefault(colorBackgroundLight, "#fff2f2");
    }

    public int getListCacheBytes() {
        // Same KB-to-bytes rule as the other cache getters; 800 KB gives 819200 bytes.
        if (listCacheSize <= -1) {
            return 500 * 1024 * 1024;
        }
        return listCacheSize * 1024;
    }

    public int getMaxWidth() {
        // Only negative values are replaced: -5 gives 1440, while 0 passes through as 0.
        return maxWidth < 0 ? 1440 : maxWidth;
    }

    public boolean isFlagBr() {
        return flagBr == 1;
    }

    public boolean isEnableF() {
        return enableF == 1;
    }

    public boolean isAppModeTwo() {
        // True only when the layout section has set appMode to 2; the default of 1 gives false.
        return appMode == 2;
    }

    public int getPersonalRec() {
        // Returns the value in memory, which is either the one loaded from PrefsStore at
        // construction or the last one given to setPersonalRec.
        return personalRec;
    }

    public List<String> getTagList() {
        // Returns the list object itself, so a caller sees whatever list the last flag section
        // supplied and can change it.
        return tagList;
    }

    public List<String> getHintList() {
        return hintList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getMaxCacheEntries() {
        return maxCacheEntries;
    }

    public double getLoadRatio() {
        return loadRatio;
    }

    public int getMaxFetch() {
        return maxFetch;
    }

    public long getRequestTimeout() {
        return requestTimeout;
    }

    public int getDefaultPageSize() {
        return defaultPageSize;
    }

    public boolean isPageStyle() {
        // Any nonzero value counts as on, unlike the flags that test for exactly 1.
        return pageStyle != 0;
    }

    public boolean isUpdateFlagOne() {
        return updateFlag == 1;
    }

    public boolean isUpdateModeOne() {
        return updateModeFlag == 1;
    }

    public boolean isEnableD() {
        return enableD == 1;
    }

    public boolean isEnableE() {
        return enableE == 1;
    }

    public boolean isEnableA() {
        return enableA;
    }

    public boolean isEnableB() {
        return enableB;
    }

    public boolean isEnableC() {
        return enableC;
    }

    public void update(UpdateBundle bundle) {
        // Each applyConfig overload returns at once for a null section, so a bundle that carries
        // only some sections leaves the fields of the missing ones untouched.
        applyConfig(bundle.getTimeConfig());
        applyConfig(bundle.getLayoutConfig());
        applyConfig(bundle.getDisplayConfig());
        applyConfig(bundle.getFlagConfig());
        applyConfig(bundle.getSpacingConfig());
        applyConfig(bundle.getContentConfig());
    }

    public void updateTabStyle(int value) {
        // A negative value such as -1 is ignored, and so is a value equal to the current style.
        if (value > -1 && tabStyle != value) {
            tabStyle = value;
        }
    }

    public void setLayoutStyle(int value) {
        // The same non-negative check is repeated in updateLayoutStyle, so calling either one has
        // the same effect.
        if (value > -1) {
            updateLayoutStyle(value);
        }
    }

    public void updateLayoutStyle(int value) {
        if (value > -1 && layoutStyle != value) {
            layoutStyle = value;
        }
    }

    public void setPersonalRec(int personalRec) {
        // The field is set before the event is posted, so anything that reads getPersonalRec after
        // the post sees the new value; PrefsStore keeps it for the next start.
        this.personalRec = personalRec;
        PrefsStore.getDefault().put("personalRec", personalRec);
        EventBus.getInstance().post(new PersonalRecEvent(personalRec));
    }

    @Deprecated
    public void setUpdateMode(int updateMode) {
        // Sets updateMode, which the flag section also overwrites on every update that has one.
        this.updateMode = updateMode;
    }

    public String getStringParam(String key) {
        // Returns null for a key that was never added with putStringParam.
        return stringParams.get(key);
    }

    public void putOverrideParam(String key, String value) {
        overrideParams.put(key, value);
    }

    @Override
    public void onConfigChanged(JSONObject object) {
        UpdateBundle bundle = new UpdateBundle();
        // Each named section is pulled out of the incoming object and parsed separately; setConfig
        // is called once per parsed section, and update then applies the whole bundle.
        bundle.setUpdateTime(JSON.getLong(object, "update_time"));
        bundle.setConfig(ConfigParser.parseCommerce(JSON.getJsonObject(object, "commerce")));
        bundle.setConfig(ConfigParser.parseVideo(JSON.getJsonObject(object, "video")));
        bundle.setConfig(ConfigParser.parseStyle(JSON.getJsonObject(object, "style")));
        bundle.setConfig(ConfigParser.parseFeatures(JSON.getJsonObject(object, "features")));
        bundle.setConfig(ConfigParser.parseContent(JSON.getJsonObject(object, "content")));
        bundle.setConfig(ConfigParser.parseLog(JSON.getJsonObject(object, "log")));
        update(bundle);
        // Runs only after update has copied every section into the fields.
        SyncManager.getInstance().refresh();
    }

    // Channels configured for the given key, or the default tabs when none are set
    public List<ContentConfig.ContentItem> getChannels(String key) {
        JSONObject object;
        // The instanceof test rejects both a missing key and a value of another type. For example,
        // a key mapped to a string gives the default tabs.
        if (rawJsonMap.get(key) instanceof JSONObject) {
            object = (JSONObject) rawJsonMap.get(key);
        } else {
            object = null;
        }
        if (object == null) {
            // Returns the shared live list, not a copy, so callers iterating it must synchronize
            // on it.
            return channelTabs;
        }
        // A configured key gets a new list parsed from its JSON on every call.
        return ConfigParser.parseChannels(object);
    }

    public void setTabStyle(int value) {
        // Ignores negative values; updateTabStyle also skips a value equal to the current style.
        if (value > -1) {
            updateTabStyle(value);
        }
    }

    public void putStringParam(String key, String value) {
        stringParams.put(key, value);
    }

    private void applyConfig(TimeConfig timeConfig) {
        if (timeConfig == null) {
            return;
        }
        // The whole time section supplies this one value.
        timeoutValue = timeConfig.getTimeoutValue();
    }

    private void applyConfig(LayoutConfig layoutConfig) {
        if (layoutConfig == null) {
            return;
        }
        // Each group is copied only when present, so a section without, say, a badge size group
        // keeps the earlier badge sizes.
        if (layoutConfig.getItemSettings() != null) {
            if (layoutConfig.getItemSettings().getCardPadding() != null) {
                cardPaddingA = layoutConfig.getItemSettings().getCardPadding().getFirst();
                cardPaddingB = layoutConfig.getItemSettings().getCardPadding().getSecond();
                cardPaddingC = layoutConfig.getItemSettings().getCardPadding().getThird();
            }
            if (layoutConfig.getItemSettings().getCardMargin() != null) {
                cardMarginA = layoutConfig.getItemSettings().getCardMargin().getFirst();
                cardMarginB = layoutConfig.getItemSettings().getCardMargin().getSecond();
                cardMarginC = layoutConfig.getItemSettings().getCardMargin().getThird();
            }
            if (layoutConfig.getItemSettings().getImageSize() != null) {
                imageSizeA = layoutConfig.getItemSettings().getImageSize().getFirst();
                imageSizeB = layoutConfig.getItemSettings().getImageSize().getSecond();
                imageSizeC = layoutConfig.getItemSettings().getImageSize().getThird();
            }
            if (layoutConfig.getItemSettings().getTextSize() != null) {
                textSizeA = layoutConfig.getItemSettings().getTextSize().getFirst();
                textSizeB = layoutConfig.getItemSettings().getTextSize().getSecond();
                textSizeC = layoutConfig.getItemSettings().getTextSize().getThird();
            }
            if (layoutConfig.getItemSettings().getIconSize() != null) {
                iconSizeA = layoutConfig.getItemSettings().getIconSize().getFirst();
                iconSizeB = layoutConfig.getItemSettings().getIconSize().getSecond();
                iconSizeC = layoutConfig.getItemSettings().getIconSize().getThird();
            }
            if (layoutConfig.getItemSettings().getBadgeSize() != null) {
                badgeSizeA = layoutConfig.getItemSettings().getBadgeSize().getFirst();
                badgeSizeB = layoutConfig.getItemSettings().getBadgeSize().getSecond();
                badgeSizeC = layoutConfig.getItemSettings().getBadgeSize().getThird();
            }
            if (layoutConfig.getItemSettings().getBottomSpace() != null) {
                bottomSpaceA = layoutConfig.getItemSettings().getBottomSpace().getFirst();
                bottomSpaceB = layoutConfig.getItemSettings().getBottomSpace().getSecond();
                bottomSpaceC = layoutConfig.getItemSettings().getBottomSpace().getThird();
            }
        }
        // From here on every scalar is overwritten whenever a layout section exists, so a section
        // that lacks a value replaces the field with whatever LayoutConfig returns for it.
        refreshLimit = layoutConfig.getRefreshLimit();
        tabStyle = layoutConfig.getTabStyle();
        layoutStyle = layoutConfig.getLayoutStyle();
        cardStyle = layoutConfig.getCardStyle();
        appMode = layoutConfig.getAppMode();
        reserveA = layoutConfig.getReserveA();
        refreshInterval = layoutConfig.getRefreshInterval();
        resourceLimit = layoutConfig.getResourceLimit();
        autoRefreshFlag = layoutConfig.getAutoRefreshFlag();
        refreshCount = layoutConfig.getRefreshCount();
        adIntervalMs = layoutConfig.getAdIntervalMs();
        adFrequency = layoutConfig.getAdFrequency();
        startupStyle = layoutConfig.getStartupStyle();
        featureLevel = layoutConfig.getFeatureLevel();
        imageQuality = layoutConfig.getImageQuality();
        maxLines = layoutConfig.getMaxLines();
        layoutHintFlag = layoutConfig.getLayoutHintFlag();
        layoutHintMode = layoutConfig.getLayoutHintMode();
        videoSwitch = layoutConfig.getVideoSwitch();
        preloadMode = layoutConfig.getPreloadMode();
        // Stored in seconds; getTimeoutMs multiplies by 1000.
        timeoutSec = layoutConfig.getTimeoutSec();
        maxRetries = layoutConfig.getMaxRetries();
        syncTimestamp = layoutConfig.getSyncTimestamp();
        networkTimeoutA = layoutConfig.getNetworkTimeoutA();
        networkTimeoutB = layoutConfig.getNetworkTimeoutB();
        networkTimeoutC = layoutConfig.getNetworkTimeoutC();
        networkTimeoutD = layoutConfig.getNetworkTimeoutD();
        networkTimeoutE = layoutConfig.getNetworkTimeoutE();
        enableFlag = layoutConfig.isEnableFlag();
        delayMs = layoutConfig.getDelayMs();
        delayLongMs = layoutConfig.getDelayLongMs();
        columnCount = layoutConfig.getColumnCount();
        enableHint = layoutConfig.isEnableHint();
        hasExtraFlag = layoutConfig.hasExtraFlag();
    }

    private void applyConfig(ContentConfig contentConfig) {
        if (contentConfig == null) {
            return;
        }
        // Thirteen colors are copied together; colorBlack is left to the MiscStyle group below.
        if (contentConfig.getColors() != null) {
            colorPrimary = contentConfig.getColors().getColorPrimary();
            colorSecondary = contentConfig.getColors().getColorSecondary();
            colorAccent = contentConfig.getColors().getColorAccent();
            colorBackgroundLight = contentConfig.getColors().getColorBackgroundLight();
            colorText = contentConfig.getColors().getColorText();
            colorTitle = contentConfig.getColors().getColorTitle();
            colorShadow = contentConfig.getColors().getColorShadow();
            colorWhite = contentConfig.getColors().getColorWhite();
            colorRed = contentConfig.getColors().getColorRed();
            colorDarkText = contentConfig.getColors().getColorDarkText();
            colorGray = contentConfig.getColors().getColorGray();
            colorLightGray = contentConfig.getColors().getColorLightGray();
            colorWarning = contentConfig.getColors().getColorWarning();
        }
        if (contentConfig.getChannels() != null) {
            // clear and addAll hold the list's own lock together, so no list call or locked
            // iteration sees the empty list between them. A null channel list keeps the previous
            // tabs, while an empty one leaves no tabs.
            synchronized (channelTabs) {
                channelTabs.clear();
                channelTabs.addAll(contentConfig.getChannels());
            }
        }
        // The nine font sizes are replaced together only when the font size group is present.
        if (contentConfig.getFontSizes() != null) {
            titleSize = contentConfig.getFontSizes().getTitleSize();
            subtitleSize = contentConfig.getFontSizes().getSubtitleSize();
            captionSize = contentConfig.getFontSizes().getCaptionSize();
            tagSize = contentConfig.getFontSizes().getTagSize();
            hintSize = contentConfig.getFontSizes().getHintSize();
            bodySize = contentConfig.getFontSizes().getBodySize();
            iconSize = contentConfig.getFontSizes().getIconSize();
            labelSize = contentConfig.getFontSizes().getLabelSize();
            badgeSize = contentConfig.getFontSizes().getBadgeSize();
        }
        // The MiscStyle group also carries visibleFlagJ and colorBlack, which no other section
        // sets.
        if (contentConfig.getMiscStyle() != null) {
            paddingA = contentConfig.getMiscStyle().getPaddingA();
            paddingB = contentConfig.getMiscStyle().getPaddingB();
            visibleFlagJ = contentConfig.getMiscStyle().getVisibleFlagJ();
            colorBlack = contentConfig.getMiscStyle().getColorBlack();
        }
        // These two are overwritten whenever a content section exists, even if its groups above
        // were all absent.
        spamFlag = contentConfig.getSpamFlag();
        tipCount = contentConfig.getTipCount();
    }

    private void applyConfig(FlagConfig flagConfig) {
        if (flagConfig == null) {
            return;
        }
        // All of these values are copied unconditionally once the flag section exists; there is no
        // per-field presence check as in the layout and content sections.
        visibleFlagA = flagConfig.getVisibleFlagA();
        visibleFlagB = flagConfig.getVisibleFlagB();
        visibleFlagC = flagConfig.getVisibleFlagC();
        visibleFlagD = flagConfig.getVisibleFlagD();
        visibleFlagE = flagConfig.getVisibleFlagE();
        visibleFlagG = flagConfig.getVisibleFlagG();
        visibleFlagF = flagConfig.getVisibleFlagF();
        visibleFlagH = flagConfig.getVisibleFlagH();
        visibleFlagI = flagConfig.getVisibleFlagI();
        visibleFlagK = flagConfig.getVisibleFlagK();
        visibleFlagL = flagConfig.getVisibleFlagL();
        visibleFlagM = flagConfig.getVisibleFlagM();
        visibleFlagN = flagConfig.getVisibleFlagN();
        visibleFlagO = flagConfig.getVisibleFlagO();
        visibleFlagP = flagConfig.getVisibleFlagP();
        // tagList and hintList are replaced by the section's own list objects, which getTagList
        // and getHintList then return as they are.
        tagList = flagConfig.getTagList();
        hintList = flagConfig.getHintList();
        updateMode = flagConfig.getUpdateMode();
        maxFetch = flagConfig.getMaxFetch();
        requestTimeout = flagConfig.getRequestTimeout();
        defaultPageSize = flagConfig.getDefaultPageSize();
        blockedList = flagConfig.getBlockedList();
        updateFlag = flagConfig.getUpdateFlag();
        pageStyle = flagConfig.getPageStyle();
        updateModeFlag = flagConfig.getUpdateModeFlag();
        enableA = flagConfig.isEnableA();
        enableB = flagConfig.isEnableB();
        enableD = flagConfig.getEnableD();
        flagJ = flagConfig.getFlagJ();
        enableC = flagConfig.isEnableC();
        enableE = flagConfig.getEnableE();
    }

    private void applyConfig(SpacingConfig spacingConfig) {
        if (spacingConfig == null) {
            return;
        }
        spacingA = spacingConfig.getSpacingA();
        spacingB = spacingConfig.getSpacingB();
        spacingC = spacingConfig.getSpacingC();
        spacingD = spacingConfig.getSpacingD();
        // Cache sizes are copied without a range check; a value of -1 makes the cache getters fall
        // back to 500 MB.
        imageCacheSize = spacingConfig.getImageCacheSize();
        videoCacheSize = spacingConfig.getVideoCacheSize();
        novelCacheSize = spacingConfig.getNovelCacheSize();
        newsCacheSize = spacingConfig.getNewsCacheSize();
        listCacheSize = spacingConfig.getListCacheSize();
        // Copied as given; a negative width is turned into 1440 only when read through
        // getMaxWidth.
        maxWidth = spacingConfig.getMaxWidth();
        flagBr = spacingConfig.getFlagBr();
        enableF = spacingConfig.getEnableF();
        // A page size of zero or less becomes 25, so 0 gives 25 and 30 stays 30. In the same way,
        // a cache entry limit of zero or less gives 400.
        pageSize = spacingConfig.getPageSize() > 0 ? spacingConfig.getPageSize() : 25;
        maxCacheEntries = spacingConfig.getMaxCacheEntries() > 0 ? spacingConfig.getMaxCacheEntries() : 400;
        // The ratio must lie in (0, 1]: 0.75 is kept, while 0 or 1.5 gives 0.4.
        loadRatio = spacingConfig.getLoadRatio() > 0.0 && spacingConfig.getLoadRatio() <= 1.0 ? spacingConfig.getLoadRatio() : 0.4;
        if (spacingConfig.getRawJson() != null) {
            // When raw JSON is present, its map replaces every per-key entry that getChannels
            // looks up.
            rawJsonMap = spacingConfig.getRawJson().getMap();
        } else {
            // Without raw JSON the map is emptied, so getChannels returns the default tabs for
            // every key until raw JSON arrives again.
            rawJsonMap = new HashMap<>();
        }
    }

    private void applyConfig(DisplayConfig displayConfig) {
        if (displayConfig == null) {
            return;
        }
        // Only the three margins come from this section, and only when its margins group is
        // present; otherwise they keep 70, 70 and 50 or their last values.
        if (displayConfig.getMargins() != null) {
            marginA = displayConfig.getMargins().getMarginA();
            marginB = displayConfig.getMargins().getMarginB();
            marginC = displayConfig.getMargins().getMarginC();
        }
    }
}
