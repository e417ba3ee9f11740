/*
 * Builds the main screen after login. It has a navigation drawer whose expandable menu is fetched
 * from the server for the stored role id, a bottom navigation bar that swaps fragments into
 * nav_host_fragment, and an image slider that advances every four seconds. Menu data flows from
 * apiData through getHederListData, which groups items by parent id, and getMenuWiseSubmenu, which
 * pairs each top-level item with its children. It then reaches getHeaderAndChild, which adds
 * HeaderView and ChildView rows. The role id also picks the first fragment: role 1 sees
 * AdminFragment, others HomeFragment. While resumed, the activity is registered with Application
 * as an AttendanceListener, and success() shows delivered fragments with a back-stack entry.
 */
package com.galderen.oapsschool.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewpager.widget.ViewPager;

import com.galderen.oapsschool.ImageSlider.CustomSwipeAdapter;
import com.galderen.oapsschool.ImageSlider.ImageSlider;
import com.galderen.oapsschool.Model.MenuDataModel;
import com.galderen.oapsschool.R;
import com.galderen.oapsschool.View.ChildView;
import com.galderen.oapsschool.View.HeaderView;
import com.galderen.oapsschool.application.Application;
import com.galderen.oapsschool.listner.AttendanceListener;
import com.galderen.oapsschool.listner.CordovaErp;
import com.galderen.oapsschool.sharepreference.SharePreferences;
import com.galderen.oapsschool.ui.Admin.AdminFragment;
import com.galderen.oapsschool.ui.Transport.TransportFragment;
import com.galderen.oapsschool.ui.dialogUtils.Dialog;
import com.galderen.oapsschool.ui.fragment.AssignmentFileFragment;
import com.galderen.oapsschool.ui.fragment.AssignmentFragment;
import com.galderen.oapsschool.ui.fragment.HomeFragment;
import com.galderen.oapsschool.ui.fragment.StudentFeeLedgerFragment;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AttendanceListener {


    private DrawerLayout drawer;
    private AppBarConfiguration mAppBarConfiguration;
    private NavigationView navigationView;
    private ExpandablePlaceHolderView expandablePlaceHolderView;
    private List<MenuDataModel> expandableListTitle;
    private HashMap<MenuDataModel, List<MenuDataModel>> expandableListDetail;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;

    BottomNavigationView bottomNavigationView;
    private Timer timer;
    private ViewPager swipeviewpager;
    /**
     * Static, so it is shared by all instances; createSlideShow sets it to the slide count before
     * the timer starts.
     */
    private static int NUM_PAGES = 0;
    /**
     * Slides are built from these drawables in this order, and the slide count and the timer's
     * wrap-around follow this array's length.
     */
    private int[] images = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5};
    private int currentpostion = 0;
    private List<ImageSlider> slideList = new ArrayList<>();
    /**
     * Index of the next page the timer will show; the page listener moves it to one past whatever
     * page becomes selected.
     */
    private int custom_positon = 0;

    Toolbar toolbar;
    TextView usertext, logout;
    TextView username;
    /**
     * Role id read from preferences; the value 1 selects the admin screen both as the first
     * fragment and on the home tab.
     */
    int rolid;
    ImageButton imageButton;
    List<MenuDataModel> listMenuPerent;
    List<MenuDataModel> ltpArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
      
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        swipeviewpager = findViewById(R.id.viewpagerslider);
        navigationView = findViewById(R.id.nav_view);
        drawer = findViewById(R.id.drawer_layout);
        bottomNavigationView = findViewById(R.id.bottamtablayout);

        navigationView.setItemIconTintList(null);
        View headerView = navigationView.getHeaderView(0);
        usertext = headerView.findViewById(R.id.usernamenav);
        logout = headerView.findViewById(R.id.tv_logout);
        expandableListTitle = new ArrayList<>();
        expandableListDetail = new HashMap<>();
        expandablePlaceHolderView = findViewById(R.id.expandablePlaceHolder);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        String username = SharePreferences.getInstance().getUserName();
        // Stored as a string by the login screen; it must parse as an integer or onCreate throws
        // NumberFormatException.
        rolid = Integer.parseInt(SharePreferences.getInstance().getRoleId());
        SharePreferences.getInstance().getModuleID();
        // Permission prompt, menu request and update check all start here; the menu arrives
        // asynchronously and its rows are added when the response returns.
        permisons();
        apiData(rolid);
        updateApp();
        usertext.setText(username);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog.logout(MainActivity.this);
            }
        });



        for (int i = 0; i < images.length; i++) {
            slideList.add(new ImageSlider(images[i]));
        }
        CustomSwipeAdapter adapter = new CustomSwipeAdapter(this, slideList);
        swipeviewpager.setAdapter(adapter);
        // Started after the adapter is set so the first timed setCurrentItem has pages to move to.
        createSlideShow();
        swipeviewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the automatic slideshow in step with manual swipes: selecting page 2 sets
                // the next timed page to 3, and selecting the last page (4) gives 5, which the
                // timer wraps to 0.
                custom_positon = position + 1;

                if (currentpostion > slideList.size() - 1) {
                    currentpostion = 0;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();






        // Each fragment is created once here and the same instance is reused every time its tab is
        // selected.
        HomeFragment homeFragment = new HomeFragment();
        StudentFeeLedgerFragment studentFeeLedgerFragment = new StudentFeeLedgerFragment();
        TransportFragment transportFragment = new TransportFragment();
        AssignmentFragment assignmentFragment = new AssignmentFragment();
        AssignmentFileFragment assignmentfileFragment = new AssignmentFileFragment();
        AdminFragment adminFragment = new AdminFragment();
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home:
                        // Role 1 gets the admin screen on the home tab, matching the initial
                        // fragment chosen below.
                        if (rolid == 1) {
                            setFragment(adminFragment);
                            return true;

                        } else {

                            setFragment(homeFragment);
                            return true;
                        }

                    case R.id.feestruture:
                        setFragment(studentFeeLedgerFragment);
                        return true;
                    case R.id.transport:
                        setFragment(transportFragment);
                        return true;

                    // Any other item id, including tabs without their own case, shows the
                    // assignment file screen.
                    default:
                        setFragment(assignmentfileFragment);
                        return true;


                }
            }
        });


        // Initial content is committed without a back-stack entry, so Back from here does not undo
        // it.
        if (rolid == 1) {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, adminFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, homeFragment).commit();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @SuppressLint("WrongThread")
    private void createSlideShow() {
        // Counts slides after onCreate added them; with five images the timer cycles pages 0
        // through 4.
        NUM_PAGES = slideList.size();
        // Created on the main thread, so posted runnables run there; the Timer thread only posts,
        // and the ViewPager is changed on the UI thread.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Wraps to the first page once the index reaches the count, then shows and
                // increments it: 4 shows page 4 and becomes 5, and the next tick resets to 0.
                if (custom_positon == NUM_PAGES) {
                    custom_positon = 0;
                }
                swipeviewpager.setCurrentItem(custom_positon++, true);

            }
        };

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 4000, 4000);
    }



    private void apiData(int id) {

       // Not cancelable, so the screen stays blocked until the menu request returns a body,
       // returns none or fails; each path dismisses it.
       final ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait...");
       progressDialog.show();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CordovaErp.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        CordovaErp cordovaErp = retrofit.create(CordovaErp.class);

        // Requests the menu for the role id passed from onCreate.
        Call<List<MenuDataModel>> call = cordovaErp.getMenuData(id);
        call.enqueue(new Callback<List<MenuDataModel>>() {



            @Override
            public void onResponse(Call<List<MenuDataModel>> call, Response<List<MenuDataModel>> response) {
                listMenuPerent = response.body();
                // A null body, which Retrofit gives for non-success replies, leaves the drawer
                // menu empty with no message.
                if (listMenuPerent == null) {
                    progressDialog.dismiss();
                    return;
                }
                HashMap<Integer, List<MenuDataModel>> headerListData = getHederListData(response.body());
                HashMap<String, List<MenuDataModel>> menuWiseSubmenu = getMenuWiseSubmenu(headerListData);
                getHeaderAndChild(menuWiseSubmenu);
                progressDialog.dismiss();

            }



            @Override
            public void onFailure(Call<List<MenuDataModel>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(MainActivity.this, "Connection Failure", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Groups the flat menu list by parent id, keeping server order inside each group. Example:
     * items A (menu 5, parent 0), B (menu 7, parent 5) and C (menu 8, parent 5) give {0: [A], 5:
     * [B, C]}. A group is kept only when its first item has a non-null menu id and passes the
     * parent id check, and the result stays keyed by parent id.
     */
    private HashMap<Integer, List<MenuDataModel>> getHederListData(List<MenuDataModel> listMenu) {
        HashMap<Integer, List<MenuDataModel>> listParentChildHashMap = new HashMap<>();
        List<MenuDataModel> list = new ArrayList<>();
        for (MenuDataModel mobjMenuPerent : listMenu) {
            if (!listParentChildHashMap.containsKey(mobjMenuPerent.getParentId())) {
                List<MenuDataModel> listChild = new ArrayList<>();
                listChild.add(mobjMenuPerent);
                listParentChildHashMap.put(mobjMenuPerent.getParentId(), listChild);
            } else {
                listParentChildHashMap.get(mobjMenuPerent.getParentId()).add(mobjMenuPerent);
            }

        }

        HashMap<Integer, List<MenuDataModel>> listHeader = new HashMap<>();
        for (HashMap.Entry<Integer, List<MenuDataModel>> entry : listParentChildHashMap.entrySet()) {
            List<MenuDataModel> valueList = entry.getValue();
            MenuDataModel headerMenu = valueList.get(0);
            if (headerMenu.getMenuId() != null && !headerMenu.getParentId().equals("")) {
                listHeader.put(entry.getKey(), valueList);

            }
        }
        return listHeader;
    }

    /**
     * Splits groups into top-level items (parent id 0) and child groups, then pairs each top-level
     * item with the group whose parent id equals its menu id. Continuing the example, A with menu
     * id 5 matches group 5, giving {A's title: [B, C]}. Top-level items with no child group are
     * left out, and two top-level items with the same title keep only the later one.
     */
    private HashMap<String, List<MenuDataModel>> getMenuWiseSubmenu(HashMap<Integer, List<MenuDataModel>> menuList) {
        List<MenuDataModel> parentList = new ArrayList<>();
        List<MenuDataModel> childList = new ArrayList<>();
        HashMap<Integer, List<MenuDataModel>> childListData = new HashMap<>();
        HashMap<String, List<MenuDataModel>> menuwiseMenu = new HashMap<>();
        for (HashMap.Entry<Integer, List<MenuDataModel>> entry : menuList.entrySet()) {

            Integer key = entry.getKey();
            List<MenuDataModel> valueList = entry.getValue();
            if (key == 0) {
                parentList.addAll(valueList);
            } else {
                childListData.put(key, valueList);
            }
        }
        for (MenuDataModel mobjMenuPerent : parentList) {
            for (HashMap.Entry<Integer, List<MenuDataModel>> entry : childListData.entrySet()) {
                Integer entryKey = entry.getKey();
                List<MenuDataModel> childMenu = entry.getValue();
                // Both sides become strings, so menu id 5 matches key 5; the first matching group
                // wins and the inner search stops.
                if ((mobjMenuPerent.getMenuId() + "").equalsIgnoreCase("" + entryKey)) {
                    menuwiseMenu.put(mobjMenuPerent.getMenu(), childMenu);
                    break;
                }
            }
        }
        return menuwiseMenu;
    }

    /**
     * For each title, adds one HeaderView followed by a ChildView per child, each given the full
     * child list and the drawer. HashMap iteration sets the order, so headers need not follow
     * server order.
     */
    private void getHeaderAndChild(HashMap<String, List<MenuDataModel>> menuHeader) {
        Iterator<HashMap.Entry<String, List<MenuDataModel>>> iter = menuHeader.entrySet().iterator();
        while (iter.hasNext()) {
            HashMap.Entry<String, List<MenuDataModel>> entry = iter.next();
            Log.d("menu", entry.getKey());
            expandablePlaceHolderView.addView(new HeaderView(this, entry.getKey()));

            List<MenuDataModel> headerMenu = entry.getValue();
            for (MenuDataModel mobjMenuPerent : headerMenu) {
                expandablePlaceHolderView.addView(new ChildView(this, mobjMenuPerent, headerMenu, drawer));
            }
            // Removes each entry once its views are added, so the passed map is empty afterwards.
            iter.remove();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so this activity is a registered AttendanceListener
        // only between onResume and onPause.
        Application.getInstance().addUIListener(AttendanceListener.class, MainActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the slide timer so it no longer posts page changes after the activity is gone.
        timer.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Application.getInstance().removeUIListener(AttendanceListener.class, MainActivity.this);
    }

    @Override
    public void success(Fragment fragment) {
        // Unlike setFragment, this adds a back-stack entry, so Back returns to the previous
        // fragment; the drawer is closed after the swap.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).addToBackStack(null).commit();
       drawer.closeDrawers();
    }

    @Override
    public void failure(String message) {

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }
    private void updateApp() {
        // Checks the Play listing and shows a dialog; with showAppUpdated(true) a dialog also
        // appears when the installed version is current.
        AppUpdater appUpdater = new AppUpdater(MainActivity.this)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .setDisplay(Display.DIALOG)
                .showAppUpdated(true);
        appUpdater.start();
    }

    /**
     * Replaces the container without a back-stack entry, so switching bottom tabs does not build
     * up history.
     */
    private void setFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Requests storage and location permissions together through Dexter; the result report is not
     * acted on.
     */
    private void permisons() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        Toast.makeText(MainActivity.this, "You Must Enable The Permission", Toast.LENGTH_SHORT).show();
                        // After the toast the request continues, so the system prompt is shown
                        // again rather than abandoned.
                        token.continuePermissionRequest();

                    }
                }).check();
    }


}
