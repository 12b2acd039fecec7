/*
 * Builds a challenge tab whose tiles open phrase and idiom challenge screens, their history
 * screens and a ranking screen, each behind a login prompt. Before starting a challenge or the
 * ranking screen, a tile writes the current screen orientation and a mode value into static
 * AppConstant fields. onResume hides the xinView entry for utils.getPl == 1 or VIP users and
 * recomputes VIP status from stored expiry data. It then shows the jyView panel only to VIP users
 * for whom utils.getJy still returns 0. Tapping gbView stores 1 through utils.setJy and hides the
 * panel.
 */
package com.talrivik.pinyindazi.app;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivik.pinyindazi.R;
import com.talrivik.pinyindazi.pinyinBasics.chengyuhistoryActivity;
import com.talrivik.pinyindazi.pinyinBasics.chengyutiaozhanActivity;
import com.talrivik.pinyindazi.pinyinBasics.cizuhistoryActivity;
import com.talrivik.pinyindazi.pinyinBasics.cizutiaozhanActivity;
import com.talrivik.pinyindazi.pinyinBasics.rankActivity;
import com.talrivik.pinyindazi.wxapi.loginActivity;
import com.talrivik.pinyindazi.wxapi.tishiDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class fragment3 extends Fragment{

    /**
     * These views are kept as fields because onResume changes their visibility after creation.
     */
    public LinearLayout jyView;
    public TextView gbView;
    public TextView xinView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment3,container,false);
        jyView=view.findViewById(R.id.jyView);
        gbView=view.findViewById(R.id.gbView);
        gbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored before hiding, and it keeps the panel hidden on later resumes
                // because onResume checks utils.getJy.
                utils.setJy(1,getActivity());
                jyView.setVisibility(View.GONE);
            }
        });
        xinView=view.findViewById(R.id.xinView);
        xinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(),xinActivity.class));
            }
        });

        LinearLayout view1 = view.findViewById(R.id.view1);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As on the home tab, the tile code is stored before the login check, so it is set
                // even when only the prompt appears.
                AppConstant.anActivity=20;

                if(!utils.getLogin(getActivity())){
                    // Confirm opens loginActivity and cancel only dismisses. In both cases the
                    // challenge is not started, and the user must tap again after logging in.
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
                    // Orientation is captured at tap time: fangxiangVuale is 0 for portrait and 1
                    // for anything else, including undefined orientation.
                    int orientation = getActivity().getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        AppConstant.fangxiangVuale=0;
                    } else {
                        AppConstant.fangxiangVuale=1;
                    }
                    // tiaozhaoVaule is 0 for the phrase paths and 1 for the idiom paths, both for
                    // challenges and for the shared ranking screen.
                    AppConstant.tiaozhaoVaule=0;
                    startActivity(new Intent(getActivity(),cizutiaozhanActivity.class));
                }
            }
        });
        LinearLayout view2 = view.findViewById(R.id.view2);
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history tiles set no tile code, orientation or mode; they only check login.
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
                    startActivity(new Intent(getActivity(), cizuhistoryActivity.class));
                }
            }
        });
        LinearLayout view3 = view.findViewById(R.id.view3);
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    int orientation = getActivity().getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        AppConstant.fangxiangVuale=0;
                    } else {
                        AppConstant.fangxiangVuale=1;
                    }
                    AppConstant.tiaozhaoVaule=0;
                    // This tile and view6 open the same rankActivity. They differ only in the
                    // tiaozhaoVaule written beforehand, 0 here and 1 there.
                    startActivity(new Intent(getActivity(), rankActivity.class));
                }
            }
        });
        LinearLayout view4 = view.findViewById(R.id.view4);
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.anActivity=21;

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
                    int orientation = getActivity().getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        AppConstant.fangxiangVuale=0;
                    } else {
                        AppConstant.fangxiangVuale=1;
                    }
                    // Idiom challenge mode; unlike the ranking tiles, this path also records tile
                    // code 21.
                    AppConstant.tiaozhaoVaule=1;
                    startActivity(new Intent(getActivity(),chengyutiaozhanActivity.class));
                }
            }
        });

        LinearLayout view5 = view.findViewById(R.id.view5);
        view5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    startActivity(new Intent(getActivity(),chengyuhistoryActivity.class));
                }
            }
        });


        LinearLayout view6 = view.findViewById(R.id.view6);
        view6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    int orientation = getActivity().getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        AppConstant.fangxiangVuale = 0;
                    } else {
                        AppConstant.fangxiangVuale = 1;
                    }
                    AppConstant.tiaozhaoVaule = 1;
                    startActivity(new Intent(getActivity(), rankActivity.class));
                }
            }
        });


        return  view;
    }



    @Override
    public void onResume() {
        super.onResume();
        // This check reads AppConstant.isVip before getVipData refreshes it below, so it uses the
        // value computed on an earlier resume or by another screen.
        if(utils.getPl(getActivity()).intValue()==1||AppConstant.isVip){
            xinView.setVisibility(View.GONE);
        }

        // Recomputes isVip before the panel check that follows, so the jyView decision uses the
        // current expiry data.
        getVipData();

        // The panel shows only when both conditions hold. Any other case, including a lapsed VIP,
        // hides it on every resume.
        if(utils.getJy(getActivity())==0&&AppConstant.isVip){
            jyView.setVisibility(View.VISIBLE);
        }else{
            jyView.setVisibility(View.GONE);
        }
    }

    /**
     * Same rules as the home tab's version: expiry month 100 means VIP, expiry date "0" means not
     * VIP, and otherwise the dash-free yyyyMMdd numbers are compared. For example, today one day
     * after the stored date gives now - old of 1 or more, so the user is marked not VIP and
     * isGuoqi is set.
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
            // An unparseable stored date leaves old at 0, so a normal value for today makes the
            // user expired.
            old=Long.parseLong(utils.getExpireDate(getActivity()).replace("-",""));
        }catch (NumberFormatException e){

        }
        long now=0;
        try{
            now=Long.parseLong(getNewDate().replace("-",""));
        }catch (NumberFormatException e){

        }

        // A difference of 0 means today is the expiry day, which still counts as VIP.
        if(!utils.getExpireDate(getActivity()).equals("0")) {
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
     * Formats the current local date as yyyy-MM-dd to match the stored expiry layout before the
     * dashes are removed.
     */
    public String getNewDate(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new  Date(System.currentTimeMillis());
        String str = simpleDateFormat.format(curDate);
        return str;
    }
}
