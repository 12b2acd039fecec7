/*
 * Builds a home screen of tappable entry views, each of which opens a practice or lookup screen,
 * plus a dialog for choosing the typing sound effect. Every entry handler follows the same order.
 * It first records a number in AppConstant.anActivity. It then checks login, which some entries
 * skip when AppConstant.isDebug is true, and on failure shows a tishiDialog that can start
 * loginActivity. Next it writes shared static state such as constantResource.type,
 * AppConstant.index or englishConstants fields, and only then calls startActivity. For several
 * categories the starting position is read from, or first created as, a LitePal indexData row
 * keyed by the category string. Each time the fragment resumes, getVipData recomputes
 * AppConstant.isVip and AppConstant.isGuoqi from the stored expiry values and today's date.
 */
package com.talrivik.pinyindazi.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivik.pinyindazi.R;
import com.talrivik.pinyindazi.englishPractice.englishCompositionListActivity;
import com.talrivik.pinyindazi.englishPractice.englishConstants;
import com.talrivik.pinyindazi.englishPractice.englishDanciListActivity;
import com.talrivik.pinyindazi.englishPractice.englishWenzhangCatalogueActivity;
import com.talrivik.pinyindazi.englishPractice.englishZidingyiHomeActivity;
import com.talrivik.pinyindazi.resources.constantResource;
import com.talrivik.pinyindazi.wxapi.loginActivity;
import com.talrivik.pinyindazi.wxapi.tishiDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * The view fields are public and only assigned inside onCreateView, so they are null until the
 * fragment has created its view.
 */
public class fragment1 extends Fragment {
    /**
     * Row "a" entries: a1 to a6 and a8 open daziMuluActivity for a Chinese category, and a7 opens
     * jdkcActivity.
     */
    public LinearLayout fragment1_but_a1;
    public LinearLayout fragment1_but_a2;
    public LinearLayout fragment1_but_a3;
    public LinearLayout fragment1_but_a4;
    public LinearLayout fragment1_but_a5;
    public LinearLayout fragment1_but_a6;
    public LinearLayout fragment1_but_a7;
    public LinearLayout fragment1_but_a8;
    /**
     * Row "b" entries each open a screen from the englishPractice package.
     */
    public LinearLayout fragment1_but_b1;
    public LinearLayout fragment1_but_b2;
    public LinearLayout fragment1_but_b3;
    public LinearLayout fragment1_but_b4;

    /**
     * Row "c" entries open zhifaMuluActivity and yinjieMuluActivity.
     */
    public LinearLayout fragment1_but_c1;
    public LinearLayout fragment1_but_c2;

    /**
     * Opens pinyinchaxunActivity, always behind the login check (isDebug does not bypass it).
     */
    public LinearLayout pinyinView;
    /**
     * Tapping this opens the sound effect dialog built in onCreateView.
     */
    public TextView voiceView;

    /**
     * This is the sound index chosen in the sound dialog. Each opening starts it from the saved
     * setting.
     */
    public int vaule = 0;
    /**
     * Holds the most recently built sound dialog; each tap on voiceView replaces it with a new
     * one.
     */
    public AlertDialog alertDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment1, container, false);
        voiceView = view.findViewById(R.id.voiceView);
        // A fresh AlertDialog is built on every tap, so the list, the preselection and vaule
        // always reflect the setting saved at that moment.
        voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The array position is the value stored through utils.setVoice and used as the
                // key into mApplication.soundID; position 0 ("静音") never triggers a preview.
                String[] arrs = new String[]{"静音", "音效1", "音效2", "音效3","音效4","音效5"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("选择打字音效");
                // The currently saved setting is preselected, and vaule starts from it, so OK
                // without a tap keeps it.
                vaule = utils.getVoice(getActivity());
                // The checked item is taken from utils.getVoice again, which is the same saved
                // index just copied into vaule, so the highlighted row and vaule agree when the
                // dialog opens.
                builder.setSingleChoiceItems(arrs, utils.getVoice(getActivity()) , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // A tap only updates vaule and previews the sound; nothing is persisted
                        // until the positive button runs.
                        vaule = i;
                        try {
                            // The preview is skipped for index 0. For example, tapping index 3
                            // plays soundID.get(3) at volume 1 on both channels, priority 0, no
                            // loop, normal rate.
                            if(i!=0){
                                mApplication.mSoundPool.play(mApplication.soundID.get(vaule), 1, 1, 0, 0, 1);
                            }
                        } catch (Exception e) {
                            // Any exception while previewing is only printed. The tapped index is
                            // already in vaule, so OK still saves it.
                            e.printStackTrace();
                        }
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // This saves vaule: the preselected index, or the item tapped since.
                        utils.setVoice(vaule, getActivity());
                        dialog.dismiss();
                    }
                });
                // Cancel persists nothing, so the saved setting stays as it was. vaule keeps the
                // tapped index only until the next opening reloads it.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }
                });
                alertDialog = builder.create();
                // Both cancel paths are turned off, so back presses and outside touches do not
                // close the dialog; only OK or Cancel do.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                alertDialog.show();
            }
        });
        pinyinView = view.findViewById(R.id.pinyinView);
        pinyinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //登录判断
                AppConstant.anActivity = -1;
                if (!utils.getLogin(getActivity())) {
                    // Confirming starts loginActivity from the host activity. Either choice
                    // dismisses the prompt, and the user has to tap the entry again afterwards
                    // because nothing here resumes the navigation.
                    new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                    // Returning here stops the click from opening the target screen while not
                    // logged in.
                    return;
                }
                Intent intent = new Intent(getContext(), pinyinchaxunActivity.class);
                startActivity(intent);
            }
        });
        // a1 uses category "词组" and skips the login check when AppConstant.isDebug is true. a4,
        // a5, b1, c1 and c2 share that bypass, while all other entries always check.
        fragment1_but_a1 = view.findViewById(R.id.fragment1_but_a1);
        fragment1_but_a1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 0;
                if (!AppConstant.isDebug) {
                    //登录判断
                    if (!utils.getLogin(getActivity())) {
                        new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                        return;
                    }
                }
                //set分类
                constantResource.type = "词组";
                //找分类id
                List<indexData> indexDataList = LitePal.where("type=?", constantResource.type).find(indexData.class);
                //存进度
                if (indexDataList != null && !indexDataList.isEmpty()) {
                    // Only the first row returned for this type is used. Its stored string is
                    // parsed, and the sentinel -1 ("-1") means no position has been saved yet, so
                    // the category starts at 0.
                    if (Integer.parseInt(indexDataList.get(0).getIndex()) == -1) {
                        AppConstant.index = 0;
                    } else {
                        // A saved position is restored as is. For example, a row holding "25"
                        // makes AppConstant.index 25.
                        AppConstant.index = Integer.parseInt(indexDataList.get(0).getIndex());
                    }
                } else {
                    // This is the first visit to this category. A row is saved with index "-1" so
                    // later visits find it, and the category starts at position 0.
                    indexData indexData = new indexData();
                    // The sentinel "-1" is stored instead of "0" so that an untouched category is
                    // distinguishable from one whose saved position really is 0.
                    indexData.setIndex("-1");
                    indexData.setType(constantResource.type);
                    indexData.save();
                    AppConstant.index = 0;
                }
                //跳转
                Intent intent = new Intent(getContext(), daziMuluActivity.class);
                // The category string and start index are already in the static fields when this
                // activity starts.
                startActivity(intent);
            }
        });
        // a2 follows the same lookup as a1 with category "成语", but always requires login.
        fragment1_but_a2 = view.findViewById(R.id.fragment1_but_a2);
        fragment1_but_a2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 1;
                //登录判断
                if (!utils.getLogin(getActivity())) {
                    new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                    return;
                }
                //set分类
                constantResource.type = "成语";
                //找分类id
                List<indexData> indexDataList = LitePal.where("type=?", constantResource.type).find(indexData.class);
                //存进度
                if (indexDataList != null && !indexDataList.isEmpty()) {
                    if (Integer.parseInt(indexDataList.get(0).getIndex()) == -1) {
                        AppConstant.index = 0;
                    } else {
                        AppConstant.index = Integer.parseInt(indexDataList.get(0).getIndex());
                    }
                } else {
                    // First visit to "成语": a row with the -1 sentinel is created so later visits
                    // take the lookup branch instead of inserting again.
                    indexData indexData = new indexData();
                    indexData.setIndex("-1");
                    indexData.setType(constantResource.type);
                    indexData.save();
                    AppConstant.index = 0;
                }
                //跳转
                Intent intent = new Intent(getContext(), daziMuluActivity.class);
                startActivity(intent);
            }
        });
        // a3 repeats the same flow for category "名言", always behind the login check.
        fragment1_but_a3 = view.findViewById(R.id.fragment1_but_a3);
        fragment1_but_a3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 2;
                //登录判断
                if (!utils.getLogin(getActivity())) {
                    new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                    return;
                }
                //set分类
                constantResource.type = "名言";
                //找分类id
                List<indexData> indexDataList = LitePal.where("type=?", constantResource.type).find(indexData.class);
                //存进度
                if (indexDataList != null && !indexDataList.isEmpty()) {
                    if (Integer.parseInt(indexDataList.get(0).getIndex()) == -1) {
                        AppConstant.index = 0;
                    } else {
                        AppConstant.index = Integer.parseInt(indexDataList.get(0).getIndex());
                    }
                } else {
                    indexData indexData = new indexData();
                    indexData.setIndex("-1");
                    indexData.setType(constantResource.type);
                    indexData.save();
                    AppConstant.index = 0;
                }
                //跳转
                Intent intent = new Intent(getContext(), daziMuluActivity.class);
                startActivity(intent);
            }
        });
        // a4 uses category "古诗" and has the isDebug login bypass.
        fragment1_but_a4 = view.findViewById(R.id.fragment1_but_a4);
        fragment1_but_a4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 3;
                if (!AppConstant.isDebug) {
                    //登录判断
                    if (!utils.getLogin(getActivity())) {
                        new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                        return;
                    }
                }

                //set分类
                constantResource.type = "古诗";
                //找分类id
                List<indexData> indexDataList = LitePal.where("type=?", constantResource.type).find(indexData.class);
                //存进度
                if (indexDataList != null && !indexDataList.isEmpty()) {
                    if (Integer.parseInt(indexDataList.get(0).getIndex()) == -1) {
                        AppConstant.index = 0;
                    } else {
                        AppConstant.index = Integer.parseInt(indexDataList.get(0).getIndex());
                    }
                } else {
                    indexData indexData = new indexData();
                    indexData.setIndex("-1");
                    indexData.setType(constantResource.type);
                    indexData.save();
                    AppConstant.index = 0;
                }
                //跳转
                Intent intent = new Intent(getContext(), daziMuluActivity.class);
                startActivity(intent);
            }
        });
        // a5 uses category "文言文" and has the isDebug login bypass.
        fragment1_but_a5 = view.findViewById(R.id.fragment1_but_a5);
        fragment1_but_a5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 4;
                if (!AppConstant.isDebug) {
                    //登录判断
                    if (!utils.getLogin(getActivity())) {
                        new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                        return;
                    }
                }
                //set分类
                constantResource.type = "文言文";
                //找分类id
                List<indexData> indexDataList = LitePal.where("type=?", constantResource.type).find(indexData.class);
                //存进度
                if (indexDataList != null && !indexDataList.isEmpty()) {
                    if (Integer.parseInt(indexDataList.get(0).getIndex()) == -1) {
                        AppConstant.index = 0;
                    } else {
                        AppConstant.index = Integer.parseInt(indexDataList.get(0).getIndex());
                    }
                } else {
                    indexData indexData = new indexData();
                    indexData.setIndex("-1");
                    indexData.setType(constantResource.type);
                    indexData.save();
                    AppConstant.index = 0;
                }
                //跳转
                Intent intent = new Intent(getContext(), daziMuluActivity.class);
                startActivity(intent);
            }
        });
        // a6 uses category "文章" and always checks login.
        fragment1_but_a6 = view.findViewById(R.id.fragment1_but_a6);
        fragment1_but_a6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 5;
                //登录判断
                if (!utils.getLogin(getActivity())) {
                    new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                    return;
                }
                //set分类
                constantResource.type = "文章";
                //找分类id
                List<indexData> indexDataList = LitePal.where("type=?", constantResource.type).find(indexData.class);
                //存进度
                if (indexDataList != null && !indexDataList.isEmpty()) {
                    if (Integer.parseInt(indexDataList.get(0).getIndex()) == -1) {
                        AppConstant.index = 0;
                    } else {
                        AppConstant.index = Integer.parseInt(indexDataList.get(0).getIndex());
                    }
                } else {
                    indexData indexData = new indexData();
                    indexData.setIndex("-1");
                    indexData.setType(constantResource.type);
                    indexData.save();
                    AppConstant.index = 0;
                }
                //跳转
                Intent intent = new Intent(getContext(), daziMuluActivity.class);
                startActivity(intent);
            }
        });
        // a7 sets the type "国内" but performs no indexData lookup, so AppConstant.index keeps
        // whatever value an earlier click left in it.
        fragment1_but_a7 = view.findViewById(R.id.fragment1_but_a7);
        fragment1_but_a7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 6;
                //登录判断
                if (!utils.getLogin(getActivity())) {
                    new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                    return;
                }
                //set分类
                constantResource.type = "国内";
                //跳转
                Intent intent = new Intent(getContext(), jdkcActivity.class);
                startActivity(intent);
            }
        });
        // a8 uses category "文章自定义", with the same indexData lookup and sentinel handling as a1,
        // and always checks login.
        fragment1_but_a8 = view.findViewById(R.id.fragment1_but_a8);
        fragment1_but_a8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 7;
                if (!utils.getLogin(getActivity())) {
                    new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                    return;
                }
                //set分类
                constantResource.type = "文章自定义";
                //找分类id
                List<indexData> indexDataList = LitePal.where("type=?", constantResource.type).find(indexData.class);
                //存进度
                if (indexDataList != null && !indexDataList.isEmpty()) {
                    if (Integer.parseInt(indexDataList.get(0).getIndex()) == -1) {
                        AppConstant.index = 0;
                    } else {
                        AppConstant.index = Integer.parseInt(indexDataList.get(0).getIndex());
                    }
                } else {
                    indexData indexData = new indexData();
                    indexData.setIndex("-1");
                    indexData.setType(constantResource.type);
                    indexData.save();
                    AppConstant.index = 0;
                }
                //跳转
                Intent intent = new Intent(getContext(), daziMuluActivity.class);
                startActivity(intent);
            }
        });
        //b

        fragment1_but_b1 = view.findViewById(R.id.fragment1_but_b1);
        // The b and c rows use markers 9 to 14; b1 also has the isDebug login bypass.
        fragment1_but_b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 9;

                if (!AppConstant.isDebug) {
                    //登录判断
                    if (!utils.getLogin(getActivity())) {
                        new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                        return;
                    }
                }

                //跳转
                Intent intent = new Intent(getContext(), englishDanciListActivity.class);
                startActivity(intent);
            }
        });

        // b2 opens englishCompositionListActivity after the login check and writes no category
        // state.
        fragment1_but_b2 = view.findViewById(R.id.fragment1_but_b2);
        fragment1_but_b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 10;
                //登录判断
                if (!utils.getLogin(getActivity())) {
                    new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                    return;
                }

                //跳转
                Intent intent = new Intent(getContext(), englishCompositionListActivity.class);
                startActivity(intent);
            }
        });

        // b3 always checks login and then resets the englishConstants fields before opening the
        // catalogue.
        fragment1_but_b3 = view.findViewById(R.id.fragment1_but_b3);
        fragment1_but_b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 11;
                //登录判断
                if (!utils.getLogin(getActivity())) {
                    new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                    return;
                }

                //设置英语语境
                englishConstants.englishPracticeVaule = 6;
                englishConstants.englishWenzhangCatalogueIndex = 0;

                //跳转
                Intent intent = new Intent(getContext(), englishWenzhangCatalogueActivity.class);
                startActivity(intent);
            }
        });

        // b4 opens englishZidingyiHomeActivity after the login check and writes no category state.
        fragment1_but_b4 = view.findViewById(R.id.fragment1_but_b4);
        fragment1_but_b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 12;
                //登录判断
                if (!utils.getLogin(getActivity())) {
                    new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                    return;
                }
                //跳转
                Intent intent = new Intent(getContext(), englishZidingyiHomeActivity.class);
                startActivity(intent);
            }
        });
        //c
        fragment1_but_c1 = view.findViewById(R.id.fragment1_but_c1);
        // c1 opens zhifaMuluActivity; with isDebug true it opens without the login check.
        fragment1_but_c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 13;
                if (!AppConstant.isDebug) {
                    //登录判断
                    if (!utils.getLogin(getActivity())) {
                        new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                        return;
                    }
                }

                //跳转
                Intent intent = new Intent(getContext(), zhifaMuluActivity.class);
                startActivity(intent);
            }
        });
        fragment1_but_c2 = view.findViewById(R.id.fragment1_but_c2);
        // c2 opens yinjieMuluActivity after the same conditional login check.
        fragment1_but_c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConstant.anActivity = 14;
                // scName is assigned before the login check, so it is already set even when the
                // login prompt stops the navigation.
                AppConstant.scName = "拼音练习";
                if (!AppConstant.isDebug) {
                    //登录判断
                    if (!utils.getLogin(getActivity())) {
                        new tishiDialog(getActivity(), R.style.dialog, new tishiDialog.OnCloseListener() {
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
                        return;
                    }
                }
                //跳转
                Intent intent = new Intent(getContext(), yinjieMuluActivity.class);
                startActivity(intent);
            }
        });
        // The fully wired view is returned; the field references above stay valid for this view's
        // lifetime.
        return  view;
    }
    @Override
    public void onResume() {
        super.onResume();
        //会员状态判断
        getVipData();
    }
    /**
     * Decides membership in three steps: an expiry month of 100 means member, an expiry date of
     * "0" means not a member, and otherwise the stored expiry date is compared with today. The
     * first two cases return early and leave AppConstant.isGuoqi untouched; only the date
     * comparison writes it.
     */
    public void getVipData(){
        //vip等级
        if(utils.getExpireMonth(getActivity()).intValue() == 100) {
            AppConstant.isVip = true;
            return;
        }
        //已经过期或非会员
        if (utils.getExpireDate(getActivity()).equals("0")){
            AppConstant.isVip = false;
            return;
        }
        //周会员月会员
        long now = 0;
        try{
            // Removing the dashes turns a yyyy-MM-dd string into an eight-digit number whose
            // numeric order matches calendar order, so the subtraction below compares dates. If
            // parsing fails, now stays 0.
            now = Long.parseLong(utils.getExpireDate(getActivity()).replace("-",""));
        }catch (NumberFormatException e){}
        long old = 0;
        try{
            // Today's date goes through the same digit conversion; a parse failure leaves old at
            // 0.
            old = Long.parseLong(getNewDate().replace("-",""));
        }catch (NumberFormatException e){}

        if (!utils.getExpireDate(getActivity()).equals("0")){
            //天差
            long result = old-now;
            // Zero or below means the expiry is today or later, so the expiry day itself still
            // counts as membership.
            if (result<=0){
                //会员
                AppConstant.isVip = true;
                AppConstant.isGuoqi = false;
            }else {
                //不是会员
                AppConstant.isVip = false;
                // isGuoqi is raised only here, when a stored expiry date lies strictly before
                // today.
                AppConstant.isGuoqi = true;
            }

        }else {
            //不是会员
            AppConstant.isVip = false;
        }
    }
    /**
     * Produces today's date as yyyy-MM-dd in the device's default time zone. The comparison in
     * getVipData depends on the stored expiry using this same layout.
     */
    public String getNewDate() {
        //创建一个格式并制定格式:年-月-日
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        //创建Date对象并给该对象赋当前日期时间
        Date d = new Date(System.currentTimeMillis());
        //用SimpleDateFormat的format()方法格式化时间
        return sdf1.format(d);
    }
}
