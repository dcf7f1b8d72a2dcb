/*
 * Static helpers used across the app: reading text assets, parsing JSON arrays with Gson, reading
 * this package's version, starting APK install and dial intents, unit conversion, input filtering,
 * saving the logged-in user and a device id through SpHelper, notifications, status bar styling,
 * bank card resource lookup, and converting one bean into another. The only shared state is
 * notificationId, which sendNotification, showNotification and cancelNotification all use. Because
 * of that, each notification replaces the one already shown, and a cancel removes whichever was
 * posted last. Several methods catch their own failures and return a default value instead of
 * throwing.
 */
package com.privilio.yza.easytotravel.app.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewCompat;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.EcarApplication;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BankCardBean;
import com.privilio.yza.easytotravel.mvp.model.entity.CustomizationVehicleDetailBean;
import com.privilio.yza.easytotravel.mvp.model.entity.DetailBean;
import com.privilio.yza.easytotravel.mvp.model.entity.KuaiQianBankCardBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SectionBean;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * 读取assets目录下的txt文件，返回其内容
     *
     * @return 文件内容
     */
    public static String readAssetFile(Context context, String file) {
        // The caller passes the asset name without an extension, because ".txt" is appended here;
        // for example "help" opens help.txt. The buffer is sized from available(), then the bytes
        // are decoded as UTF-8.
        try {
            InputStream is = context.getAssets().open(file + ".txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any IOException, such as a missing asset, ends up here. The caller then receives this
        // fixed message text as if it were file content, not null and not an exception.
        return "读取错误，请检查文件名";
    }

    /**
     * 将json数组转化为list
     */
    public static <T> List<T> jsonToList(String jsonArray, Class<T[]> clazz) {
        // The clazz argument must be an array type, such as Foo[].class, for Gson to parse a JSON
        // array. Arrays.asList wraps the parsed array, so the returned list has a fixed size: add
        // or remove throws UnsupportedOperationException, while set writes through to the array.
        Gson gson = new Gson();
        T[] array = gson.fromJson(jsonArray, clazz);
        return Arrays.asList(array);
    }

    /**
     * 获取当前版本code
     *
     * @param context
     */
    public static int getVersionCode(Context context) {
        // This looks up the app's own package with flags 0. If the lookup throws
        // NameNotFoundException, the method returns 0 and does not throw.
        int versionCode = 0;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取当前版本name
     *
     * @param context
     */
    public static String getVersionName(Context context) {
        // If the package lookup fails, the method returns this initial value and does not throw.
        String versionName = "";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 安装apk
     *
     * @param context
     * @param filePath
     */
    public static void installApk(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            Uri uri;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.privilio.yza.easytotravel.provider", new File(filePath));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.parse("file://" + filePath);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ArmsUtils.startActivity(intent);
        } catch (Exception e) {
            Log.e("tag", "安装失败");
            e.printStackTrace();
        }
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, and adding 0.5 before the int cast
        // rounds to the nearest value. Example: 14sp at scale 3.0 gives 42 + 0.5 = 42.5, which
        // becomes 42px.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * This is the inverse of spToPx with the same rounding. Example: 43px at scale 3.0 gives 14.33
     * + 0.5 = 14.83, which becomes 14sp.
     */
    public static int pxToSp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * This uses density, not scaledDensity, so font scaling has no effect. Example: 90px at
     * density 2.0 gives 45 + 0.5 = 45.5, which becomes 45dp.
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 禁止输入特殊字符
     *
     * @param mEditText
     */
    public static void addSpecialCharFilter(EditText mEditText) {
        // The filter sees each inserted chunk, whether typed or pasted. If the chunk holds any
        // listed ASCII or full-width punctuation, returning "" drops the whole chunk; returning
        // null accepts it unchanged. So pasting "abc!" inserts nothing at all, not "abc".
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) return "";
                else return null;
            }
        };
        // setFilters replaces every filter already on the field, so a length limit set earlier in
        // XML or code is removed by this call.
        mEditText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 保存登陆用户信息
     *
     * @param userInfo 用户信息
     */
    public static void saveUserInfo(UserInfo userInfo) {
        // Any stored user is cleared before the insert. The token is also copied into SpHelper
        // under "token", so it can be read without a database query.
        if (UserInfoDao.getUserInfo() != null) {
            UserInfoDao.clearAll();
        }
        UserInfoDao.insert(userInfo);
        SpHelper spHelper = SpHelper.getInstance();
        spHelper.putString("token", userInfo.getToken());
    }

    /**
     * Creates a device id once and stores it under key_uuid, so later calls return the same value
     * until app data is cleared. A null or blank stored value triggers generation: the text of a
     * random UUID is Base64-encoded with flags 0 (DEFAULT), which also adds a trailing line break
     * to the stored string.
     */
    public static String getUuid() {
        SpHelper spHelper = SpHelper.getInstance();
        String uuid = spHelper.getString("key_uuid");
        if (uuid == null || uuid.trim().length() == 0) {
            uuid = Base64.encodeToString(UUID.randomUUID().toString()
                    .getBytes(), 0);
            spHelper.putString("key_uuid", uuid);
        }
        return uuid;
    }

    /**
     * Returns heightPixels from the Resources' DisplayMetrics. The value follows the current
     * orientation, so it swaps with the width when the device rotates.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density; // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        int screenWidth = dm.widthPixels; // 屏幕宽（像素，如：480px）
        int screenHeight = dm.heightPixels; // 屏幕高（像素，如：800px）
        return screenHeight;
    }

    /**
     * Returns widthPixels from the same DisplayMetrics, so it also changes with orientation.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density; // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        int screenWidth = dm.widthPixels; // 屏幕宽（像素，如：480px）
        return screenWidth;
    }

    /**
     * Copies by a Java serialization round trip held entirely in memory. The list and every
     * element must be Serializable, or writeObject throws NotSerializableException. The copy
     * shares no element objects with the input, unlike new ArrayList<>(list). The cast back to
     * List<T> is unchecked.
     */
    public static <T> List<T> deepCopyList(List<T> list) throws IOException, ClassNotFoundException {
        // 创建一个ByteArrayOutputStream用来写入序列化后的数据
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // 创建一个ObjectOutputStream对象写入应序列化的数据
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        // 执行写入操作
        objectOutputStream.writeObject(list);
        // 创建一个ByteArrayInputStream读入字节
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                byteArrayOutputStream.toByteArray()
        );
        // 创建一个ObjectInputStream反序列化转换后的集合
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        // readObject()返回一个Object 需要将其转换成List
        return (List<T>) objectInputStream.readObject();
    }

    /**
     * Recursion is depth first, and only non-group views get setEnabled. ViewGroups themselves
     * keep their own enabled state, and an empty ViewGroup is left untouched.
     */
    public static void setViewEnabledRecursive(View rootView, boolean enabled) {
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                setViewEnabledRecursive(view, enabled);
            }
        } else {
            rootView.setEnabled(enabled);
        }
    }

    /**
     * No code here ever changes this value, so every notify from this class reuses the same id.
     */
    private static int notificationId = 1;

    /**
     * 发送不可清除的通知
     */
    public static void sendNotification(Context context, String message) {
        // The notification opens MainActivity. CLEAR_TOP with SINGLE_TOP brings an existing
        // instance forward and removes the activities above it, instead of stacking a new copy.
        NotificationManager imNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        b.a.b_2.c("sendNotification " + message);
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        Notification.Builder mBuilder =
                new Notification.Builder(context)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle("提示")
                        .setContentText(message)
                        .setFullScreenIntent(pendingIntent, true)
                        .setContentIntent(pendingIntent);
        // From Android O, a notification posted without a channel is not shown, so the channel is
        // created and assigned first. Creating a channel again with an existing id changes
        // nothing, so repeated calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 设备使用android 8及以上系统
            NotificationChannel channel = new NotificationChannel("my_channel", "channel_name",
                    NotificationManager.IMPORTANCE_DEFAULT);  //修改importance值可以改变声音类型
            imNotificationManager.createNotificationChannel(channel);
            mBuilder.setChannelId("my_channel");
        }
        Notification notification = mBuilder.build();
        // Assigning flags overwrites whatever the builder set and leaves only FLAG_NO_CLEAR. The
        // user then cannot swipe the notification away or clear it with Clear all; only
        // cancelNotification removes it.
        notification.flags = Notification.FLAG_NO_CLEAR;
        imNotificationManager.notify(notificationId, notification);
    }

    /**
     * 普通通知
     */
    public static void showNotification(Context context, String message) {
        // This posts under the same shared id, so it replaces any notification already shown,
        // including the uncleareable one from sendNotification.
        NotificationManager imNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("提示")
                .setContentText(message)
                .setAutoCancel(true);
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        imNotificationManager.notify(notificationId, notification);
    }

    /**
     * 取消通知
     */
    public static void cancelNotification(Context context) {
        b.a.b_2.c("cancelNotification ");
        // Because all three methods share one id, this removes whichever notification, ongoing or
        // normal, was posted last.
        NotificationManager imNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        imNotificationManager.cancel(notificationId);
    }


    public static SimpleDateFormat createDateFormat() {
        // A fresh instance is returned on each call, because SimpleDateFormat is not thread-safe
        // and must not be shared between callers. The zone is fixed at GMT+8 whatever the device
        // setting is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINESE);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return dateFormat;
    }

    public static String formatTime(long ms) {
        // Example: an input of 0 ms formats as 1970-01-01 08:00:00.000, because of the fixed GMT+8
        // zone.
        return createDateFormat().format(ms);
    }

    public static void setTranslucentStatusBar(Activity activity, int statusBarColor) {
        // The result is an opaque status bar in the given color, which is only applied on API 21+.
        // Translucency is cleared, the system UI flags are reset to visible, and the layout is
        // stopped from drawing behind the bar.
        Window window = activity.getWindow();

        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置状态栏颜色
            window.setStatusBarColor(statusBarColor);
        }
        //取消全屏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // The first child of the content frame is the layout passed to setContentView. If that has
        // not run yet, the child is null and the insets are left alone. requestApplyInsets is
        // needed so the changed fitsSystemWindows setting takes effect on the next layout pass.
        ViewGroup contentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View contentChild = contentView.getChildAt(0);
        if (contentChild != null) {
            ViewCompat.setFitsSystemWindows(contentChild, false);
            ViewCompat.requestApplyInsets(contentChild);
        }
    }

    /**
     * Returns three drawable ids: {card background, logo, logo background}. The bank name is
     * tested by substring against a fixed list in order, so the first match picks the resource
     * key. For an unmatched name, the logo lookups below use only the bare prefix.
     */
    public static int[] getBankResources(Context context, String bankName) {
        int shape = 0;
        String bankType = "";
        if (bankName.contains("中国银行")) {
            bankType = "zhongguo";
        } else if (bankName.contains("工商银行")) {
            bankType = "gongshang";
        } else if (bankName.contains("建设银行")) {
            bankType = "jianshe";
        } else if (bankName.contains("农业银行")) {
            bankType = "longye";
        } else if (bankName.contains("招商银行")) {
            bankType = "zhaoshang";
        } else if (bankName.contains("兴业银行")) {
            bankType = "xingye";
        } else if (bankName.contains("光大银行")) {
            bankType = "guangda";
        } else if (bankName.contains("浦发银行")) {
            bankType = "pufa";
        } else if (bankName.contains("平安银行")) {
            bankType = "pingan";
        } else if (bankName.contains("广发银行")) {
            bankType = "guangfa";
        } else if (bankName.contains("邮政银行")) {
            bankType = "youzheng";
        } else if (bankName.contains("中信银行")) {
            bankType = "zhongxing";
        } else if (bankName.contains("上海银行")) {
            bankType = "shanghai";
        } else if (bankName.contains("民生银行")) {
            bankType = "mingshen";
        } else if (bankName.contains("华夏银行")) {
            bankType = "huaxia";
        } else if (bankName.contains("北京银行")) {
            bankType = "beijing";
        } else if (bankName.contains("浙商银行")) {
            bankType = "zheshang";
        } else if (bankName.contains("渤海银行")) {
            bankType = "bohai";
        }

        // The color groups come from string arrays in resources. They are tried in the order blue,
        // red, yellow, green, so the first group that matches wins. If no group matches, shape
        // stays 0.
        String[] blueBank = context.getResources().getStringArray(R.array.bank_background_blue);
        String[] redBank = context.getResources().getStringArray(R.array.bank_background_red);
        String[] yellowBank = context.getResources().getStringArray(R.array.bank_background_yellow);
        String[] greenBank = context.getResources().getStringArray(R.array.bank_background_green);

        if (containsAny(bankName, blueBank)) {
            shape = R.drawable.bg_bank_card_blue;
        } else if (containsAny(bankName, redBank)) {
            shape = R.drawable.bg_bank_card_red;
        } else if (containsAny(bankName, yellowBank)) {
            shape = R.drawable.bg_bank_card_yellow;
        } else if (containsAny(bankName, greenBank)) {
            shape = R.drawable.bg_bank_card_green;
        }

        // getIdentifier finds a drawable by its built name at run time and returns 0 when no such
        // drawable exists. This is why adding a bank needs both bg_bank_logo_ and icon_bank_logo_
        // drawables with the new key.
        int logoBgId = EcarApplication.getInstance().getResources().getIdentifier("bg_bank_logo_" + bankType, "drawable", context.getPackageName());
        int bankLogo = EcarApplication.getInstance().getResources().getIdentifier("icon_bank_logo_" + bankType, "drawable", context.getPackageName());
        // If either lookup failed, the default logo and the blue card background are used.
        // logoBgId itself may still be 0 in the returned array, so callers must handle a 0 id.
        if (bankLogo == 0 || logoBgId == 0) {
            bankLogo = R.drawable.icon_bao_fu_pay;
            shape = R.drawable.bg_bank_card_blue;
        }

        return new int[]{shape, bankLogo, logoBgId};
    }

    /**
     * Each array entry is the text being searched and desStr is what is looked for, so an entry "X
     * Bank Co" matches desStr "X Bank". The loop returns true at the first hit, and an empty array
     * returns false.
     */
    public static boolean containsAny(String desStr, String[] searchStrs) {
        for (int i = 0; i < searchStrs.length; ++i) {
            if (searchStrs[i].contains(desStr)) {
                return true;
            }
        }
        return false;
    }

    public static void callHotline() {
        // ACTION_DIAL only opens the dialer with the fixed number filled in and does not place the
        // call, so no CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Returns null for null input. Every "#" becomes a space, so the length and indices stay the
     * same. With two or more "#", the text between the first and last one is shown at 32dp. If
     * that text contains LOCATION, it is replaced by pnrCode. Example: "Code #LOCATION# ok" gives
     * start 5 and end 14, the substring " LOCATION " is replaced by "AB12" to give "Code AB12 ok",
     * and end = 5 + 4 = 9, so the span covers "AB12".
     */
    public static CharSequence formatHighlightText(String source, String pnrCode) {
        CharSequence charSequence = null;
        if (source != null) {
            int start = source.indexOf("#");
            int end = source.lastIndexOf("#");
            charSequence = source.replace("#", " ");
            // With no "#", or only one, start equals end or is -1. The plain String with spaces is
            // then returned and no span is added.
            if (start != -1 && start != end) {
                String substring = ((String) charSequence).substring(start, end + 1);
                if (substring.contains("LOCATION")) {
                    charSequence = ((String) charSequence).replace(substring, pnrCode);
                    end = start + pnrCode.length();
                }
                SpannableString ss = new SpannableString(charSequence);
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(32, true);
                ss.setSpan(ass, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                charSequence = ss;
            }
        }
        return charSequence;
    }

    public static String intToChinese(int i) {
        String chinese = i + "";
        // Values 1 to 10 map to Chinese numerals. Any other value, including 0 and negative
        // numbers, keeps its decimal text; for example 11 returns "11".
        switch (i) {
            case 1:
                chinese = "一";
                break;
            case 2:
                chinese = "二";
                break;
            case 3:
                chinese = "三";
                break;
            case 4:
                chinese = "四";
                break;
            case 5:
                chinese = "五";
                break;
            case 6:
                chinese = "六";
                break;
            case 7:
                chinese = "七";
                break;
            case 8:
                chinese = "八";
                break;
            case 9:
                chinese = "九";
                break;
            case 10:
                chinese = "十";
                break;
        }
        return chinese;
    }

    public static Bitmap loadBitmap(Context context, int rawId) {
        // getDrawable is only used as a check here. decodeResource returns null for resources that
        // are not bitmap files, such as vector or shape XML, so callers must check for null.
        Drawable d = context.getResources().getDrawable(rawId);
        if (d == null) {
            return null;
        }

        return BitmapFactory.decodeResource(context.getResources(), rawId);
    }

    //字段转换
    public static DetailBean toDetailBean(CustomizationVehicleDetailBean bean) {
        // Builds the DetailBean tree from the flat customization bean. Brand, series, model, title
        // and price go into the model detail part; each tag becomes a tag bean; and each second-
        // and third-section item becomes a titled child with one grandchild holding its msg. A
        // null tags or section list throws NullPointerException in the loops below.
        DetailBean detailBean = new DetailBean();
        DetailBean.AppVehicleModelDetlVOBean vehicleModelDetlVOBean = new DetailBean.AppVehicleModelDetlVOBean();
        vehicleModelDetlVOBean.setBrandId(bean.getBrandId());
        vehicleModelDetlVOBean.setBrandName(bean.getBrandName());
        vehicleModelDetlVOBean.setSeriesId(bean.getSeriesId());
        vehicleModelDetlVOBean.setSeriesName(bean.getSeriesName());
        vehicleModelDetlVOBean.setModelId(bean.getModelId());
        vehicleModelDetlVOBean.setModelName(bean.getModelName());
        vehicleModelDetlVOBean.setTitle(bean.getTitle());
        // Concatenating with "" turns the guidance price into the text form that DetailBean
        // stores.
        vehicleModelDetlVOBean.setGuidePrice(bean.getGuidancePrice() + "");
        detailBean.setAppVehicleModelDetlVO(vehicleModelDetlVOBean);
        detailBean.setStatementUrl(bean.getStatementUrl());
        detailBean.setAgreementUrl(bean.getAgreementUrl());
        List<String> appTagVOS = bean.getTags();
        List<DetailBean.AppTagVOSBean> appTagVOList = new ArrayList<>();
        for (int i = 0; i < appTagVOS.size(); i++) {
            DetailBean.AppTagVOSBean appTagVOSBean = new DetailBean.AppTagVOSBean();
            appTagVOSBean.setContent(appTagVOS.get(i));
            // Every tag gets type 2; the tag list carries no type of its own.
            appTagVOSBean.setTypeId(2);
            appTagVOList.add(appTagVOSBean);
        }
        detailBean.setAppTagVOS(appTagVOList);

        bean.getFirstSectionMsg();
        DetailBean.BuyProcessFlowContentVOBean buyProcessFlowContentVOBean = new DetailBean.BuyProcessFlowContentVOBean();
        // The first section title becomes the root content of the buy process flow, and the
        // second-section items are attached as its children below.
        buyProcessFlowContentVOBean.setContent(bean.getFirstSectionTitle());
        detailBean.setBuyProcessFlowContentVO(buyProcessFlowContentVOBean);

        List<DetailBean.BuyProcessFlowContentVOBean.ChildrenBeanX> buyProcessFlowContentVOBeanX = new ArrayList<>();
        String secondSectionTitle = bean.getSecondSectionTitle();
        List<SectionBean> secondSectionMsg = bean.getSecondSectionMsg();
        // Example: two second-section items produce two children, and each child holds exactly one
        // grandchild.
        for (int i = 0; i < secondSectionMsg.size(); i++) {
            DetailBean.BuyProcessFlowContentVOBean.ChildrenBeanX factoryRebateBean = new DetailBean.BuyProcessFlowContentVOBean.ChildrenBeanX();
            factoryRebateBean.setContent(secondSectionMsg.get(i).getTitle());
            List<DetailBean.BuyProcessFlowContentVOBean.ChildrenBeanX.ChildrenBean> second1 = new ArrayList<>();
            DetailBean.BuyProcessFlowContentVOBean.ChildrenBeanX.ChildrenBean factoryRebateBeanX1 = new DetailBean.BuyProcessFlowContentVOBean.ChildrenBeanX.ChildrenBean();
            factoryRebateBeanX1.setContent(secondSectionMsg.get(i).getMsg());
            second1.add(factoryRebateBeanX1);
            factoryRebateBean.setChildren(second1);
            buyProcessFlowContentVOBeanX.add(factoryRebateBean);
        }
        buyProcessFlowContentVOBean.setChildren(buyProcessFlowContentVOBeanX);
        detailBean.setBuyProcessFlowContentVO(buyProcessFlowContentVOBean);

        DetailBean.BuyNoticeFlowContentVOBean buyNoticeFlowContentVOBean = new DetailBean.BuyNoticeFlowContentVOBean();
        List<DetailBean.BuyNoticeFlowContentVOBean.ChildrenBeanXXX> buyNoticeFlowContentVOBeanX = new ArrayList<>();
        String thirdSectionTitle = bean.getThirdSectionTitle();
        List<SectionBean> thirdSectionMsg = bean.getThirdSectionMsg();
        // The third section uses the same one-child-per-item pattern, under the buy notice flow.
        for (int i = 0; i < thirdSectionMsg.size(); i++) {
            DetailBean.BuyNoticeFlowContentVOBean.ChildrenBeanXXX dealerBean1 = new DetailBean.BuyNoticeFlowContentVOBean.ChildrenBeanXXX();
            dealerBean1.setContent(thirdSectionMsg.get(i).getTitle());
            List<DetailBean.BuyNoticeFlowContentVOBean.ChildrenBeanXXX.ChildrenBeanXX> dealerBeanX1 = new ArrayList<>();
            DetailBean.BuyNoticeFlowContentVOBean.ChildrenBeanXXX.ChildrenBeanXX dealerBeanX = new DetailBean.BuyNoticeFlowContentVOBean.ChildrenBeanXXX.ChildrenBeanXX();
            dealerBeanX.setContent(thirdSectionMsg.get(i).getMsg());
            dealerBeanX1.add(dealerBeanX);
            dealerBean1.setChildren(dealerBeanX1);
            buyNoticeFlowContentVOBeanX.add(dealerBean1);
        }
        buyNoticeFlowContentVOBean.setChildren(buyNoticeFlowContentVOBeanX);
        detailBean.setBuyNoticeFlowContentVO(buyNoticeFlowContentVOBean);
        return detailBean;
    }

    //字段转换
    public static BankCardBean toBankCardBean(KuaiQianBankCardBean bean) {
        // Field values are read from the source bean one by one. The bank code and card type are
        // set to null, so they carry no value for cards converted this way.
        BankCardBean bankCardBean = new BankCardBean();
        bankCardBean.setBankCardNumber(bean.getBankCardNumber());
        bankCardBean.setBankCode(null);
        bankCardBean.setBankName(bean.getBankName());
        bankCardBean.setBankCardNumber(bean.getBankCardNumber());
        bankCardBean.setBankPhoneNumber(bean.getBankPhoneNumber());
        bankCardBean.setCardType(null);
        bankCardBean.setUserIdCard(bean.getUserIdCard());
        bankCardBean.setPayToken(bean.getPayToken());
        return bankCardBean;
    }

    public static String indexToChinese(int index) {
        // This is zero-based: index 0 gives one, up to index 9, which gives ten. This matches
        // intToChinese(index + 1). Out-of-range values return this initial value, not the number
        // as text.
        String chinese = "";
        switch (index) {
            case 0:
                chinese = "一";
                break;
            case 1:
                chinese = "二";
                break;
            case 2:
                chinese = "三";
                break;
            case 3:
                chinese = "四";
                break;
            case 4:
                chinese = "五";
                break;
            case 5:
                chinese = "六";
                break;
            case 6:
                chinese = "七";
                break;
            case 7:
                chinese = "八";
                break;
            case 8:
                chinese = "九";
                break;
            case 9:
                chinese = "十";
                break;
        }
        return chinese;
    }
}
