/*
 * Drives the account tab. It shows login state, the user's ID and avatar, and membership status,
 * and it routes taps to login, membership, settings, contact, update and share actions. onResume
 * first calls getVipData, which turns the stored expiry month and date into the static
 * AppConstant.isVip and AppConstant.isGuoqi flags. It then draws one of four states: logged out,
 * active member, expired member or not a member. Last, getPlay decides whether the renewal row
 * appears. Most shared state lives in static AppConstant fields and values kept through utils, so
 * other screens see the flags this fragment writes.
 */
package com.talrivik.pinyindazi.app;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.tencent.tauth.Tencent;
import com.talrivik.pinyindazi.R;
import com.talrivik.pinyindazi.wxapi.loginActivity;
import com.talrivik.pinyindazi.wxapi.vipActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class fragment4 extends Fragment {
    public LinearLayout lb;
    public TextView tongzhi;
    public ImageView imageView;
    public TextView playView;
    public TextView dengluView;
    public TextView nameView;
    public TextView tuichuView;
    public TextView tishiView;
    public TextView idView;
    public LinearLayout xuView;
    public ImageView vipImageView;
    public long serverVersion = 0;
    public String apkUrl = null;
    public String updateDescription = null;
    public ProgressDialog pd;
    public boolean isForceUpdate = false;
    public boolean isUpdate = false;
    private DownloadManager mDownloadManager;
    private long downloadId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment4, container, false);
        lb = view.findViewById(R.id.lb);
        tongzhi = view.findViewById(R.id.tongzhi);
        LinearLayout guan = view.findViewById(R.id.guan);
        LinearLayout lian = view.findViewById(R.id.lian);
        LinearLayout jian = view.findViewById(R.id.jian);
        LinearLayout share = view.findViewById(R.id.share);
        xuView = view.findViewById(R.id.xuView);
        playView = view.findViewById(R.id.playView);
        dengluView = view.findViewById(R.id.dengluView);
        imageView = view.findViewById(R.id.imageView);
        nameView = view.findViewById(R.id.nameView);
        tuichuView = view.findViewById(R.id.tuichu);
        tishiView = view.findViewById(R.id.tishiView);
        idView = view.findViewById(R.id.idView);
        vipImageView = view.findViewById(R.id.vipImageView);
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the hide-message flag before navigating. A user who is not logged in goes
                // to the login screen; everyone else goes to the membership screen.
                utils.setHideMsg(true, getActivity());
                if (!utils.getLogin(getActivity())) {
                    startActivity(new Intent(getContext(), loginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), vipActivity.class));
                }

            }
        });
        idView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireNonNull throws a NullPointerException if the fragment is no longer
                // attached to an activity when the tap arrives.
                ClipboardManager cm = (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text exactly as shown, so it includes the "ID：" prefix that onResume
                // puts in front of the stored ID.
                cm.setText(idView.getText().toString());//设置剪贴板
                utils.setToast("已复制ID", getActivity());
            }
        });
        dengluView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears AppConstant.isplay, unlike the playView handler, which leaves it alone
                // and sets the hide-message flag instead.
                AppConstant.isplay = false;
                if (!utils.getLogin(getActivity())) {
                    startActivity(new Intent(getContext(), loginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), vipActivity.class));
                }

            }
        });
        tuichuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout resets the views to the same logged-out layout that onResume draws, so
                // the tab is correct at once without waiting for a resume.
                utils.setLogin(false, Objects.requireNonNull(getActivity()));
                xuView.setVisibility(View.GONE);
                idView.setVisibility(View.GONE);
                tuichuView.setVisibility(View.GONE);
                dengluView.setVisibility(View.VISIBLE);
                dengluView.setTextColor(getActivity().getResources().getColor(R.color.bai));
                dengluView.setBackgroundResource(R.drawable.bg_lan);
                dengluView.setText("立即登录");
                tishiView.setVisibility(View.GONE);
                setImageView(null);
                nameView.setText("未登录");
                // Ends the Tencent SDK session only when one is still valid.
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                if (mTencent.isSessionValid()) {
                    mTencent.logout(getActivity());
                }
                // Resets the expiry month to 0 and the date to "0". The next getVipData then takes
                // its "no expiry" branch and leaves both isVip and isGuoqi false.
                AppConstant.isVip = false;
                vipImageView.setVisibility(View.GONE);
                utils.setExpireMonth(0, getActivity());
                utils.setExpireDate("0", getActivity());//储存过期日期
                utils.setToast("已退出登录", getActivity());
            }
        });
        guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.setVaule = 0;
                startActivity(new Intent(getContext(), setActivity.class));
            }
        });
        lian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstant.setVaule = 1;
                startActivity(new Intent(getContext(), setContentActivity.class));
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update dialog appears only when both update flags have been filled in.
                // AppConstant.hContext must really be a homeActivity, or the cast throws
                // ClassCastException.
                AppConstant.clickValue = -2;
                if (AppConstant.isUp != null && AppConstant.isUpForce != null) {
                    ((homeActivity) AppConstant.hContext).setUpdateDialog(AppConstant.isUp, AppConstant.isUpForce, AppConstant.upType, AppConstant.upVersion, AppConstant.upName, AppConstant.upText, AppConstant.upUrl);
                } else {
                    utils.setToast("没有新版本", getActivity());
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "正在拉取分享页面...", Toast.LENGTH_SHORT).show();
                // If the system share chooser cannot be started, the exception is caught and a
                // "not available" toast appears instead of a crash.
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstant.appName + "APP官方下载链接：" + AppConstant.shareUrl);
                    startActivity(Intent.createChooser(shareIntent, "分享到"));
                } catch (Exception e) {
                    utils.setToast("此功能不可用！", getActivity());
                }
            }
        });
        // Joining with an empty string turns the notice value into text. A null reference would
        // show up as the word "null".
        tongzhi.setText(AppConstant.tongZhi + "");
        // The share entry is hidden when the stored pl value is 1 or when AppConstant.isH is set;
        // either condition alone is enough.
        if (utils.getPl(getActivity()) == 1) {
            share.setVisibility(View.GONE);
        }
        if (AppConstant.isH) {
            share.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Returns whether the renewal row should show. The xuValue rules are: "1" needs a non-member
     * with an expiry month other than 0, "2" needs a member whose month is not 100, and "3" needs
     * any month other than 0. A month of 100 or a logged-out user always gives false. For example,
     * xuValue "3" with month 6 while logged in gives true, but month 100 gives false. A null
     * xuValue throws on equals.
     */
    public boolean getPlay() {
        boolean playBool = false;
        if (AppConstant.xuValue.equals("1") && !AppConstant.isVip) {
            if (utils.getExpireMonth(getActivity()) != 0) {
                playBool = true;
            }
        }
        if (AppConstant.xuValue.equals("2") && AppConstant.isVip) {
            if (utils.getExpireMonth(getActivity()) != 100) {
                playBool = true;
            }
        }
        if (AppConstant.xuValue.equals("3")) {
            if (utils.getExpireMonth(getActivity()) != 0) {
                playBool = true;
            }
        }
        if (utils.getExpireMonth(getActivity()) == 100) {
            playBool = false;
        }
        if (!utils.getLogin(getActivity())) {
            playBool = false;
        }
        // Saves the current status text into AppConstant.vipDate. This only captures the right
        // text if onResume has already filled tishiView, which is why getPlay runs last there.
        if (playBool) {
            AppConstant.vipDate = tishiView.getText().toString();
        }
        return playBool;
    }

    /**
     * A null or empty URL shows the default avatar. Any other URL is loaded by Picasso, with the
     * zw image shown while loading and the tx image shown on failure. The request is tagged with
     * the activity so it can be paused or cancelled as a group.
     */
    public void setImageView(String url) {
        if (url == null) {
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.tx));
        } else {
            if (url.equals("")) {
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.tx));
            } else {
                Picasso.with(getActivity())
                        .load(url)
                        .placeholder(R.mipmap.zw)
                        .error(R.mipmap.tx)
                        .fit()
                        .tag(getActivity())
                        .into(imageView);
            }
        }

    }

    /**
     * Formats today in the device's default time zone as yyyy-MM-dd, the same layout as the stored
     * expiry date, so both can be compared the same way.
     */
    public String getNewDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); //设置时间显示格式
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Returns early for a month of 100, which is treated as permanent, so isGuoqi keeps whatever
     * value it had before.
     */
    public void getVipData() {
        if (utils.getExpireMonth(getActivity()) == 100) {//如果是永久
            AppConstant.isVip = true;
            return;
        }
        if (utils.getExpireDate(getActivity()).equals("0")) {//如果没有过期时间点
            AppConstant.isGuoqi = false;
            AppConstant.isVip = false;
            return;
        }
        long oldDate = 0;
        try {
            // Removing the dashes turns yyyy-MM-dd into an eight-digit yyyyMMdd number, so numeric
            // order matches calendar order. If parsing fails, the value stays 0, so a stored date
            // that cannot be read counts as expired.
            oldDate = Long.parseLong(utils.getExpireDate(getActivity()).replace("-", ""));
        } catch (NumberFormatException e) {

        }
        long date = 0;
        try {
            date = Long.parseLong(getNewDate().replace("-", ""));
        } catch (NumberFormatException e) {

        }
        if (!utils.getExpireDate(getActivity()).equals("0")) {
            // A difference of 0 means the expiry day is today, and that day still counts as
            // active. Only a later day marks the membership expired.
            if ((date - oldDate) <= 0) {
                //没过期
                AppConstant.isVip = true;
                AppConstant.isGuoqi = false;
            } else {
                //过期了
                AppConstant.isVip = false;
                AppConstant.isGuoqi = true;
            }

        } else {//没开通会员
            AppConstant.isVip = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must run before the branches below, because they read the isVip and isGuoqi flags it has
        // just recomputed.
        getVipData();
        // A null openid and an empty openid both lead to the same logged-out layout; the null
        // check comes first so that equals is never called on null.
        if (utils.getOpenid(Objects.requireNonNull(getActivity())) == null) {
            tuichuView.setVisibility(View.GONE);
            dengluView.setVisibility(View.VISIBLE);
            setImageView(null);
            nameView.setText("未登录");
            idView.setVisibility(View.GONE);
            tishiView.setVisibility(View.GONE);
            dengluView.setText("立即登录");
            dengluView.setTextColor(getActivity().getResources().getColor(R.color.bai));
            dengluView.setBackgroundResource(R.drawable.bg_lan);
        } else if (utils.getOpenid(Objects.requireNonNull(getActivity())).equals("")) {
            tuichuView.setVisibility(View.GONE);
            dengluView.setVisibility(View.VISIBLE);
            setImageView(null);
            nameView.setText("未登录");
            idView.setVisibility(View.GONE);
            tishiView.setVisibility(View.GONE);
            dengluView.setText("立即登录");
            dengluView.setTextColor(getActivity().getResources().getColor(R.color.bai));
            dengluView.setBackgroundResource(R.drawable.bg_lan);
        } else {
            // An openid alone is not enough: the stored login flag must also be set, or the
            // logged-out layout is drawn.
            if (utils.getLogin(Objects.requireNonNull(getActivity()))) {
                idView.setVisibility(View.VISIBLE);
                tuichuView.setVisibility(View.VISIBLE);
                setImageView(utils.getUrl(getActivity()));
                nameView.setText(utils.getName(getActivity()));
                idView.setText("ID：" + utils.getId(getActivity()));
                dengluView.setTextColor(getActivity().getResources().getColor(R.color.vip));
                dengluView.setBackgroundResource(R.drawable.bg_vip);
                tishiView.setVisibility(View.VISIBLE);
                if (AppConstant.isVip) {
                    // A member with month 100 sees the permanent-membership text; any other member
                    // sees the stored expiry date.
                    if (utils.getExpireMonth(getActivity()) == 100) {
                        vipImageView.setVisibility(View.VISIBLE);
                        tishiView.setText("会员：永久有效");
                        tishiView.setTextColor(getActivity().getResources().getColor(R.color.vip));
                    } else {
                        vipImageView.setVisibility(View.VISIBLE);
                        tishiView.setText("会员：" + utils.getExpireDate(getActivity()) + "到期");
                        tishiView.setTextColor(getActivity().getResources().getColor(R.color.vip));
                    }
                    dengluView.setVisibility(View.GONE);
                } else {
                    if (AppConstant.isGuoqi) {//过期
                        dengluView.setVisibility(View.VISIBLE);
                        dengluView.setText("续费会员");
                        tishiView.setText("会员：" + utils.getExpireDate(getActivity()) + "\n已经到期，请续费");
                        tishiView.setTextColor(Color.parseColor("#d81e06"));
                        vipImageView.setVisibility(View.GONE);
                        // When xuValue is "3", an expired member gets no renewal button, only the
                        // red expiry notice.
                        if (AppConstant.xuValue.equals("3")) {
                            dengluView.setVisibility(View.GONE);
                        }
                    } else {
                        dengluView.setVisibility(View.VISIBLE);
                        dengluView.setText("开通会员");
                        tishiView.setText("未开通会员");
                        tishiView.setTextColor(Color.parseColor("#844E13"));
                        vipImageView.setVisibility(View.GONE);
                    }
                }
            } else {
                tuichuView.setVisibility(View.GONE);
                dengluView.setVisibility(View.VISIBLE);
                setImageView(null);
                nameView.setText("未登录");
                tishiView.setVisibility(View.GONE);
                idView.setVisibility(View.GONE);
                dengluView.setText("立即登录");
                dengluView.setTextColor(getActivity().getResources().getColor(R.color.bai));
                dengluView.setBackgroundResource(R.drawable.bg_lan);
            }
        }

        tongzhi.setText(AppConstant.tongZhi + "");
        // isplay is set to true here but never cleared in this method, so a true value from an
        // earlier resume stays until something else resets it.
        if (getPlay()) {
            AppConstant.isplay = true;
            xuView.setVisibility(View.VISIBLE);
        } else {
            xuView.setVisibility(View.GONE);
        }
    }
}
