/*
 * Entry screen with two cards that open the MCQ home and the quiz home, plus a navigation drawer.
 * onCreate binds the views, wires the cards to start those activities, and attaches the drawer's
 * item, menu icon and drawer listeners. The back key first closes an open drawer. From a closed
 * drawer it also sends the task to the background.
 */
package com.talbelix.quiz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.talbelix.quiz.Activities.MDCATMcqs_Home;
import com.talbelix.quiz.Activities.MDCATQuiz_Home;
import com.google.android.material.navigation.NavigationView;

import base.BaseActivity;

import drawer.DrawerListener;
import drawer.MenuIconListener;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    public CardView mdcatMcqsCard,mdcatQuizCard;
    public LinearLayout contentView;
    public ImageView menuIcon;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;

    @Override
    public void onBackPressed() {
        // The drawer opens from the start edge; while it is open, back only closes it and the
        // activity stays.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            // Leaving the home screen also moves the whole task to the background.
            moveTaskToBack(true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        getDelegate().applyDayNight();
        mdcatMcqsCard=findViewById(R.id.id_mdcatMcqsCard);
        mdcatQuizCard=findViewById(R.id.id_mdcatQuizCard);
        contentView=findViewById(R.id.contentView);
        drawerLayout=findViewById(R.id.drawyer_layout);
        navigationView=findViewById(R.id.navigation_view);
        menuIcon=findViewById(R.id.menu_icon);
        mdcatMcqsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this,MDCATMcqs_Home.class);
                startActivity(intent);
            }
        });
        mdcatQuizCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainActivity.this,MDCATQuiz_Home.class);
                startActivity(intent);
            }
        });
        // Raised above its siblings in the drawer layout, so it is drawn on top and receives
        // touches.
        navigationView.bringToFront();
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the home item as checked when the screen opens.
        navigationView.setCheckedItem(R.id.nav_home);
        menuIcon.setOnClickListener(new MenuIconListener(this));
        // A transparent scrim leaves the content behind the open drawer undimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // Like the menu icon listener, this listener receives the activity, so it can reach the
        // public drawer and content fields.
        drawerLayout.addDrawerListener(new DrawerListener(this));
    }

    /**
     * A drawer item closes the drawer; returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
