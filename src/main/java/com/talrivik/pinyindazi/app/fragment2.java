/*
 * Builds a home tab that shows word-bank sizes, links out to three other apps, and sends each
 * practice tile to its screen behind a login prompt. Each practice tile writes a tile code into
 * the static AppConstant state. If utils.getLogin reports no login, the tile shows a tishiDialog
 * whose confirm button opens loginActivity; otherwise it sets any mode values the target screen
 * needs and starts it. Creation hides the "more" section depending on utils.getPl and
 * AppConstant.isH, and onResume recomputes VIP status from stored expiry data and can show that
 * section again. Outbound links pick a browser link or a market details page depending on the
 * device vendor.
 */
package com.talrivik.pinyindazi.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivik.pinyindazi.R;
import com.talrivik.pinyindazi.pinyinBasics.basicHomeActivity;
import com.talrivik.pinyindazi.pinyinBasics.guanqiaActivity;
import com.talrivik.pinyindazi.pinyinBasics.lianxiHomeActivity;
import com.talrivik.pinyindazi.resources.constantResource;
import com.talrivik.pinyindazi.wxapi.loginActivity;
import com.talrivik.pinyindazi.wxapi.tishiDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class fragment2 extends Fragment{
    public RecyclerView mRecyclerView;
    public LinearLayout view1;
    public LinearLayout view2;
    public LinearLayout view3;
    public LinearLayout moreView;
    public TextView moreTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment2,container,false);
        TextView tv1 = view.findViewById(R.id.textView1);
        TextView tv2 = view.findViewById(R.id.textView2);
        TextView tv3 = view.findViewById(R.id.textView3);

        // The character count is the length of the constantResource.hanzi string, so it follows
        // that data; the phrase and idiom counts below are fixed text and do not change with any
        // data.
        tv1.setText(constantResource.hanzi.length()+"个常用汉字");
        tv2.setText("6130个常用词组");
        tv3.setText("4599个常用成语");


        LinearLayout more1= view.findViewById(R.id.view1);
        more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A device whose manufacturer or brand matches the vendor check gets a browser
                // chooser for a download link. Any other device gets the market details page for
                // the app's package, with no particular market app named. The next two tiles
                // follow the same pattern.
                if(isXiaomiDevice()){
                    openLink(getActivity(),"https://m.malink.cn/s/JjeE7v","五笔打字练习");
                }else{
                    launchAppDetail("com.example.wubidazi","");
                }

            }
        });

        LinearLayout more2= view.findViewById(R.id.view2);
        more2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isXiaomiDevice()) {
                    openLink(getActivity(),"https://m.malink.cn/s/2yE7j2","掌上汉字拼音");
                }else{
                    launchAppDetail("com.example.pinyin","");
                }

            }
        });

        LinearLayout more3= view.findViewById(R.id.view3);
        more3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isXiaomiDevice()){
                    openLink(getActivity(),"https://m.malink.cn/s/Yn6VZ3","掌上记忆力训练");
                }else{
                    launchAppDetail("com.nongyao.memory","");
                }

            }
        });

        LinearLayout but1 = view.findViewById(R.id.but1);
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tile code is stored in shared static state before the login check, so it is
                // recorded even when the user only sees the login prompt.
                AppConstant.anActivity=15;

                if(!utils.getLogin(getActivity())){
                    // Both dialog buttons dismiss it, but only confirm also opens loginActivity.
                    // Nothing here opens the tapped screen after the user logs in, so they must
                    // tap the tile again.
                    new tishiDialog(getActivity(), R.style.dialog,
                            new tishiDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        getActivity().startActivity(new Intent(getActivity(),loginActivity.class));
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                }else{
                    startActivity(new Intent(getActivity(),basicHomeActivity.class));
                }
            }
        });

        LinearLayout but2 = view.findViewById(R.id.but2);
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.anActivity=16;

                if(!utils.getLogin(getActivity())){
                    new tishiDialog(getActivity(), R.style.dialog,
                            new tishiDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        getActivity().startActivity(new Intent(getActivity(),loginActivity.class));
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                }else {
                    startActivity(new Intent(getActivity(),lianxiHomeActivity.class));
                }
            }
        });

        LinearLayout but4 = view.findViewById(R.id.but4);
        but4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.anActivity=17;

                // When AppConstant.isDebug is set, this tile skips the login check and goes
                // straight to guanqiaActivity. Both branches set the same scName and xuexiVaule.
                if(!AppConstant.isDebug) {
                    if (!utils.getLogin(getActivity())) {
                        new tishiDialog(getActivity(), R.style.dialog,
                                new tishiDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            getActivity().startActivity(new Intent(getActivity(), loginActivity.class));
                                            dialog.dismiss();
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                }).show();
                    } else {
                        AppConstant.scName = "常用字练习";
                        // xuexiVaule is 0 on this tile, 1 on the phrase tile and 2 on the idiom
                        // tile, with scName holding the matching title, before guanqiaActivity
                        // starts.
                        AppConstant.xuexiVaule = 0;
                        startActivity(new Intent(getActivity(), guanqiaActivity.class));
                    }
                }else{
                    AppConstant.scName = "常用字练习";
                    AppConstant.xuexiVaule = 0;
                    startActivity(new Intent(getActivity(), guanqiaActivity.class));
                }
            }
        });

        LinearLayout but5 = view.findViewById(R.id.but5);
        but5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.anActivity=18;

                if(!utils.getLogin(getActivity())){
                    new tishiDialog(getActivity(), R.style.dialog,
                            new tishiDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        getActivity().startActivity(new Intent(getActivity(),loginActivity.class));
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                }else{
                    AppConstant.scName="常用词组练习";
                    AppConstant.xuexiVaule=1;
                    startActivity(new Intent(getActivity(),guanqiaActivity.class));

                }
            }
        });


        LinearLayout but6 = view.findViewById(R.id.but6);
        but6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.anActivity=19;

                if(!utils.getLogin(getActivity())){
                    new tishiDialog(getActivity(), R.style.dialog,
                            new tishiDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        getActivity().startActivity(new Intent(getActivity(),loginActivity.class));
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).show();
                }else{
                    AppConstant.scName="常用成语练习";
                    AppConstant.xuexiVaule=2;
                    startActivity(new Intent(getActivity(),guanqiaActivity.class));
                }
            }
        });



        moreView=view.findViewById(R.id.moreView);
        moreTitle=view.findViewById(R.id.moreTitle);

        // The "more" section is hidden when utils.getPl returns 1 or AppConstant.isH is set.
        // Because these views are fields, onResume can show them again later.
        if(utils.getPl(getActivity())==1) {
            moreView.setVisibility(View.GONE);
            moreTitle.setVisibility(View.GONE);
        }

        if(AppConstant.isH){
            moreView.setVisibility(View.GONE);
            moreTitle.setVisibility(View.GONE);
        }
        return  view;
    }




    /**
     * Static helper that opens a web link through a chooser whose title ends with the given text.
     * It takes the Activity explicitly so it does not depend on a fragment being attached.
     */
    public static void openLink(Activity activity,String href,String text) {
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_VIEW);
        Uri u = Uri.parse(href);
        intent.setData(u);

        // resolveActivity returns null when no installed activity handles the VIEW intent, so the
        // chooser only appears when it would have at least one entry; otherwise a toast says no
        // browser is available.
        if(intent.resolveActivity(activity.getPackageManager())!=null) {
            intent.resolveActivity(activity.getPackageManager());
            activity.startActivity(Intent.createChooser(intent, "选择浏览器下载"+text));
        }else{
            utils.setToast("没有浏览器提供下载途径",activity);
        }
    }



    /**
     * Opens the market details page for appPkg. An empty package name returns at once without
     * doing anything.
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // An empty marketPkg leaves the intent without a target package, so the system picks
            // any app that handles market URIs. Every caller in this class passes an empty string.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //默认为加载共享变量
        getVipData();
        // getVipData runs first so isVip is current. The section then becomes visible whenever isH
        // and isVip are both set, even if utils.getPl returned 1 at creation.
        if(AppConstant.isH&&AppConstant.isVip){
            moreView.setVisibility(View.VISIBLE);
            moreTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets AppConstant.isVip, and in the date branch AppConstant.isGuoqi, from stored expiry data.
     * An expiry month of 100 means VIP with no date check, and an expiry date of "0" means not
     * VIP. Otherwise both dates have their dashes removed so they compare as yyyyMMdd numbers. If
     * today is one day past expiry, now - old is at least 1 and the user is marked expired. On the
     * expiry day itself the difference is 0, so the user is still VIP.
     */
    public void getVipData(){
        if(utils.getExpireMonth(getActivity())==100){
            AppConstant.isVip=true;
            return;
        }
        if(utils.getExpireDate(getActivity()).equals("0")){
            AppConstant.isVip=false;
            return;
        }
        long old=0;
        try{
            // If the stored date does not parse, old stays 0, so any positive value for today
            // counts as expired.
            old=Long.parseLong(utils.getExpireDate(getActivity()).replace("-",""));
        }catch (NumberFormatException e){

        }
        long now=0;
        try{
            now=Long.parseLong(getNewDate().replace("-",""));
        }catch (NumberFormatException e){

        }

        if(!utils.getExpireDate(getActivity()).equals("0")) {
            // A positive difference means today is later than the expiry date. Zero or negative
            // keeps VIP and clears isGuoqi.
            if (now - old > 0) {
                AppConstant.isVip = false;
                AppConstant.isGuoqi=true;
            } else {
                AppConstant.isVip = true;
                AppConstant.isGuoqi=false;
            }
        }else{
            AppConstant.isVip = false;
        }
    }

    /**
     * Returns today's local date as yyyy-MM-dd, the same dashed layout getVipData expects from the
     * stored expiry date.
     */
    public String getNewDate(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new  Date(System.currentTimeMillis());
        String str = simpleDateFormat.format(curDate);
        return str;
    }

    /**
     * True when either Build.MANUFACTURER or Build.BRAND contains the vendor name checked here,
     * ignoring case. A null field counts as no match.
     */
    public boolean isXiaomiDevice() {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        return (manufacturer != null && manufacturer.toLowerCase().contains("xiaomi")) ||
                (brand != null && brand.toLowerCase().contains("xiaomi"));
    }
}
