/*
 * Sets up the single activity. The layout's NavHostFragment supplies the NavController, and both
 * the action bar and the drawer's NavigationView are bound to it, so menu entries switch
 * destinations and the title follows the current screen.
 */
package com.zenrolio.whatsdirect;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

/** Hosts the screens in a navigation drawer joined to the action bar. */
public class MainActivity extends AppCompatActivity {

    public AppBarConfiguration appBarConfiguration;
    public NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController();
        // The six ids are top-level destinations: on them the action bar shows the drawer toggle
        // instead of an up arrow, and other destinations get the up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_history, R.id.nav_purchase,
                R.id.nav_guide0, R.id.nav_about, R.id.nav_support).setOpenableLayout(drawer).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController((NavigationView) findViewById(R.id.nav_view), navController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is offered to the nav controller first, which opens the drawer on a top-level screen
        // or pops back; the default up behavior runs only when it handles nothing.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }
}
