/*
 * Backs one child row of a navigation drawer, using the PlaceHolderView annotations: the
 * class-level @Layout names the row layout, the @View fields are bound to its two text views, and
 * the @Resolve method fills the row and attaches the click handling. A click compares the row's
 * menu id, as a string, against a fixed chain of ids, and the first match wins. A match either
 * starts an activity, or gives a newly built fragment to every AttendanceListener that Application
 * has registered. Many branches first store the id in SharePreferences, and most then close the
 * drawer. An id that matches nothing only shows a toast.
 */
package com.galderen.oapsschool.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galderen.oapsschool.Activity.MapsActivity;
import com.galderen.oapsschool.Model.MenuDataModel;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.application.Application;
import com.galderen.oapsschool.listner.AttendanceListener;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.galderen.oapsschool.ui.Admin.LeaveFromFragment;
import com.galderen.oapsschool.ui.Admin.MasterEnteryFragment;
import com.galderen.oapsschool.ui.Gallery.Enews1Activity;
import com.galderen.oapsschool.ui.Transport.BusrootFragment;
import com.galderen.oapsschool.ui.fragment.AssignmentFileFragment;
import com.galderen.oapsschool.ui.fragment.AssignmentFragment;
import com.galderen.oapsschool.ui.fragment.CalanderFragment;
import com.galderen.oapsschool.ui.fragment.CircularFragment;
import com.galderen.oapsschool.ui.fragment.FeedbackFragment;
import com.galderen.oapsschool.ui.fragment.MarkSheetFragment;
import com.galderen.oapsschool.ui.fragment.StudentFeeLedgerFragment;
import com.galderen.oapsschool.ui.fragment.SyllabusFragment;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.util.List;

/**
 * Each instance wraps one MenuDataModel, so one ChildView is created per menu entry shown under a
 * parent in the drawer.
 */
@Layout(R.layout.navigation_list_item)
public class ChildView {
    /**
     * Used only as the log tag for the bind trace in onResolve.
     */
    private static String TAG = "ChildView";
    /**
     * Needed to start activities and to show the fallback toast; nothing else here uses it.
     */
    private Context mContext;
    /**
     * Closed toward GravityCompat.START after most matched branches. The 21145, 7040, 7041, 1010
     * and 1012 branches and the toast fallback leave it open.
     */
    private DrawerLayout drawer;
    /**
     * Supplies both the visible label and the id that the click handler dispatches on.
     */
    private MenuDataModel menuDataModel;
    private List<MenuDataModel> menuList;

    /**
     * menuList is stored but never read in this class; only mContext, menuDataModel and drawer are
     * used by the click handler.
     */
    public ChildView(Context mContext, MenuDataModel menuDataModel, List<MenuDataModel> menuList, DrawerLayout drawer) {
        this.mContext = mContext;
        this.menuDataModel = menuDataModel;
        this.menuList = menuList;
        this.drawer = drawer;
    }

    /**
     * Bound by the library from the inflated row; this class never writes to it.
     */
    @View(R.id.child_desc)
    TextView textViewDesc;

    /**
     * The only view that gets a label and a click listener, so taps elsewhere on the row do
     * nothing here.
     */
    @View(R.id.child_name)
    TextView textViewChild;

    @Resolve
    private void onResolve() {
        Log.d(TAG, "onResolve");
        // The label comes from getMenu(), while dispatch uses getMenuId(), so the same text can
        // lead to different screens.
        textViewChild.setText(menuDataModel.getMenu());
        // The listener reads menuDataModel when the click happens, not when the row is bound, and
        // always uses the row's own model.
        textViewChild.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Adding "" turns the id into its decimal string whatever its type, so an id of
                // 20091 becomes "20091" and matches here. Because the ids are digits,
                // equalsIgnoreCase acts as plain equality.
                if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("20091")) {
                    // A new fragment is built for each registered listener. closeDrawer sits
                    // inside the loop, so it runs once per listener, and never if no listener is
                    // registered.
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new CalanderFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("21133")) {
                    // 21133 and 21134 both open Enews1Activity. The only difference between them
                    // is the "menuid" extra put in the bundle.
                    Intent intent = new Intent(mContext, Enews1Activity.class);
                    // CLEAR_TOP and NEW_TASK are both added before the start. NEW_TASK is what
                    // lets mContext start the activity when it is not itself an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("menuid", menuDataModel.getMenuId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    drawer.closeDrawer(GravityCompat.START);
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("21134")) {
                    Intent intent = new Intent(mContext, Enews1Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("menuid", menuDataModel.getMenuId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    drawer.closeDrawer(GravityCompat.START);
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("21123")) {
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        // Unlike the branches further down, this one stores no menu id, so the
                        // fragment gets no id through SharePreferences.
                        listener.success(new StudentFeeLedgerFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("21126")) {
                    // 21126 and 21125 start MapsActivity with a bare intent and no extras, so
                    // nothing in the intent tells the two apart.
                    mContext.startActivity(new Intent(mContext, MapsActivity.class));
                    drawer.closeDrawer(GravityCompat.START);
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("21125")) {
                    mContext.startActivity(new Intent(mContext, MapsActivity.class));
                    drawer.closeDrawer(GravityCompat.START);
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("7046")) {
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new FeedbackFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("21145")) {
                    // No drawer close in this branch or in the 7040 one below.
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new AssignmentFileFragment());
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("7040")) {
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new AssignmentFragment());
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("17086")) {
                    // 17086 and 6036 both send a CircularFragment and store no id, so the two
                    // entries give identical results.
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new CircularFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("6036")) {
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new CircularFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                }

                else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("7041")) {
                    // The menu id is written to shared preferences before any listener runs, so a
                    // BusrootFragment built from it reads 7041 rather than the previously stored
                    // id. The 7041 and 1010 branches do not close the drawer.
                    SharePreferences.getInstance().setMenuId(7041);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new BusrootFragment());
                    }
                }
                else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("1010")) {
                    // 1010 sends the same BusrootFragment as 7041. The stored id is the only thing
                    // that separates the two.
                    SharePreferences.getInstance().setMenuId(1010);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new BusrootFragment());
                    }
                }

                else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("1012")) {
                    // The stored id separates the three entries that share LeaveFromFragment:
                    // 1012, 4032 and 3013.
                    SharePreferences.getInstance().setMenuId(1012);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new LeaveFromFragment());
                    }
                }

                else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("7048")) {
                    // In 7048 and 11050 the id is stored inside the loop. It is therefore written
                    // once per listener, and not at all if no listener is registered, whereas in
                    // the later branches it is written before the loop.
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        SharePreferences.getInstance().setMenuId(7048);
                        // SyllabusFragment serves both 7048 and 11050, told apart by the value
                        // just stored.
                        listener.success(new SyllabusFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                }
                else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("11050")) {
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        SharePreferences.getInstance().setMenuId(11050);
                        listener.success(new SyllabusFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                }
                else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("18084")) {
                    // Here the id is stored before the loop, so it is set even when no listener
                    // receives the fragment.
                    SharePreferences.getInstance().setMenuId(18084);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new MarkSheetFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                }
                else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("3018")) {
                    // MasterEnteryFragment is sent for 3018, 3019, 3020, 3022, 3023, 9052, 3028,
                    // 3011 and 3010. For these nine entries the stored id is the only input that
                    // differs.
                    SharePreferences.getInstance().setMenuId(3018);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new MasterEnteryFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("3019")) {
                    SharePreferences.getInstance().setMenuId(3019);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new MasterEnteryFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("3020")) {
                    SharePreferences.getInstance().setMenuId(3020);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new MasterEnteryFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("3022")) {
                    SharePreferences.getInstance().setMenuId(3022);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new MasterEnteryFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("4032")) {
                    // 4032 and 3013 follow the same pattern as 1012, but also close the drawer for
                    // each listener.
                    SharePreferences.getInstance().setMenuId(4032);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new LeaveFromFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("3013")) {
                    SharePreferences.getInstance().setMenuId(3013);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new LeaveFromFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                } else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("3023")) {
                    SharePreferences.getInstance().setMenuId(3023);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new MasterEnteryFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                }
                else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("9052")) {
                    // Branch order does not affect the result, because each id appears in only one
                    // condition.
                    SharePreferences.getInstance().setMenuId(9052);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new MasterEnteryFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                }
                else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("3028")) {
                    SharePreferences.getInstance().setMenuId(3028);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new MasterEnteryFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                }
                else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("3011")) {
                    SharePreferences.getInstance().setMenuId(3011);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new MasterEnteryFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                }
                else if ((menuDataModel.getMenuId() + "").equalsIgnoreCase("3010")) {
                    SharePreferences.getInstance().setMenuId(3010);
                    for (AttendanceListener listener : Application.getInstance().getUIListeners(AttendanceListener.class)) {
                        listener.success(new MasterEnteryFragment());
                        drawer.closeDrawer(GravityCompat.START);
                    }
                }
                else {
                    // Reached for any id the chain does not list. For an id of 5000 the toast
                    // reads "Coming soon! 5000", no listener is called, and the drawer stays open.
                    Toast.makeText(mContext, "Coming soon! " + menuDataModel.getMenuId(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
