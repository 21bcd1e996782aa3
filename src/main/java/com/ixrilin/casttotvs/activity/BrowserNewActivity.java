/*
 * Runs an in-app web browser with a start panel of site shortcuts, a search/address bar and a
 * history list stored in SQLite. onCreate looks up the views, wires click listeners, checks
 * network connectivity and installs a WebViewClient, a WebChromeClient and a download listener on
 * the WebView. Every received page title adds a row to history_table and reloads historyList from
 * HistoryDbHelper into the adapter; searches and refreshes reload it too. Panels are switched
 * purely by toggling visibility of the layouts kept in fields, and back presses go through an exit
 * dialog rather than closing the screen directly.
 */
package com.ixrilin.casttotvs.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrilin.casttotvs.R;
import com.ixrilin.casttotvs.ActionClickListener;
import com.ixrilin.casttotvs.PopupSearchClickListener;
import com.ixrilin.casttotvs.HistoryDbHelper;
import com.ixrilin.casttotvs.ToolbarClickListener;
import com.ixrilin.casttotvs.MenuClickListener;
import com.ixrilin.casttotvs.SearchTouchListener;
import com.ixrilin.casttotvs.UrlBarClickListener;
import com.ixrilin.casttotvs.NativeAdManager;
import com.ixrilin.casttotvs.ConnectDialogPositiveListener;
import com.ixrilin.casttotvs.ExitDialogNegativeListener;
import com.ixrilin.casttotvs.UrlLinkClickListener;
import com.ixrilin.casttotvs.CastHelper;
import com.ixrilin.casttotvs.HistoryAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BrowserNewActivity extends AppCompatActivity {
    /**
     * Set anew on each back press; holds the latest exit dialog.
     */
    public androidx.appcompat.app.AlertDialog exitDialog;
    public TextView titleTextView;
    public TextView clearTextView;
    /**
     * Replaced, not edited in place: each refresh takes a fresh list from getAllHistory and passes
     * it to historyAdapter.updateList.
     */
    public ArrayList<com.ixrilin.casttotvs.HistoryItem> historyList;
    public HistoryDbHelper historyDbHelper;
    public HistoryAdapter historyAdapter;
    public EditText searchEditText;
    public ImageView noDataImage;
    public ImageView historyBackButton;
    public ImageView refreshImage;
    /**
     * URL of the last page whose load started, written in onPageStarted; the secondary refresh
     * button reloads it, and it stays null until the first load starts.
     */
    public String currentUrl;
    public ConstraintLayout toolbarLayout;
    public LinearLayout mediaLayout;
    public LinearLayout searchingBarLayout;
    public LinearLayout tabLayout;
    public RecyclerView historyRecyclerView;
    public LinearLayout historyLayout;
    public LinearLayout mainsLayout;
    public LinearLayout searchLayout;
    public WebView webView;
    public TextView cancelTextView;
    /**
     * Taken once when the activity is constructed, so every history row this instance writes
     * carries the same date, however long the screen stays open.
     */
    public final Date creationDate = Calendar.getInstance().getTime();
    /**
     * Day, short month name and four-digit year in the device's default locale; this text is what
     * goes into col_date_time.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

    /**
     * Back never closes the screen here: each press inflates a fresh exit dialog and stores it in
     * exitDialog, and only callSuperBackPressed runs the default handling. The OK button gets
     * MenuClickListener code 5 and cancel gets ToolbarClickListener code 5.
     */
    @Override
    public final void onBackPressed() {
        View dialogView = getLayoutInflater().inflate(R.layout.browser_exit_dialog, null);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        MaterialButton cancelButton = dialogView.findViewById(R.id.buttonCancel);
        MaterialButton okButton = dialogView.findViewById(R.id.buttonOk);
        okButton.setOnClickListener(new MenuClickListener(this, 5));
        cancelButton.setOnClickListener(new ToolbarClickListener(this, 5));
        dialogBuilder.setView(dialogView);
        this.exitDialog = dialogBuilder.create();
        // The colour is fully transparent. The 40-pixel inset leaves a margin so only the dialog
        // layout's own background shows.
        this.exitDialog.getWindow().setBackgroundDrawable(new InsetDrawable(new ColorDrawable(Color.TRANSPARENT), 40));
        this.exitDialog.show();
    }
    /**
     * WebViewClient tying one ProgressBar to page loads: visible from each page start until that
     * page finishes.
     */
    public static final class ProgressWebViewClient extends WebViewClient {
        public final ProgressBar progressBar;

        public ProgressWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            this.progressBar.setVisibility(View.GONE);
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            this.progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * False lets the WebView load every link itself instead of handing it to another app.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }
    /**
     * Hands each download URL to whatever app accepts ACTION_VIEW for it, so files are fetched
     * outside this WebView; a null URL is ignored.
     */
    public final class ExternalDownloadListener implements DownloadListener {
        public ExternalDownloadListener() {
        }

        @Override
        public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (url != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                BrowserNewActivity.this.startActivity(intent);
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView( R.layout.tab_list_view);
        getSupportActionBar().hide();
        // tabLayout is the view passed to CastHelper.openSettings by both cast click handlers.
        this.tabLayout = findViewById(R.id.ll_tab);

        NativeAdManager.checkAndShowNativeAd(this, findViewById(R.id.native_ad_PE_pkms_small), Boolean.TRUE, Boolean.TRUE);

        this.historyDbHelper = new HistoryDbHelper(this);
        this.titleTextView = findViewById(R.id.tv_tttt);
        // The framework title view goes to SearchTouchListener further down.
        TextView historyTextView = findViewById(android.R.id.title);
        // Only this list, rv_history_list, gets the adapter; the rv_history view kept in the
        // historyRecyclerView field is not given one here.
        RecyclerView historyRecyclerView = findViewById(R.id.rv_history_list);
        TextView clearTxt = findViewById(R.id.tv_clear);
        this.clearTextView = findViewById(R.id.tv_clears);
        // imgCast is wired again below through castImage; a view keeps one click listener, so that
        // later one is what runs, with the same action.
        findViewById(R.id.imgCast).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CastHelper.openSettings(BrowserNewActivity.this, tabLayout);
            }
        });
        clearTxt.setOnClickListener(new ToolbarClickListener(this, 0));
        this.searchEditText = findViewById(R.id.et_search);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first history snapshot is read before the adapter is built, so the list shows stored
        // rows at once.
        this.historyList = this.historyDbHelper.getAllHistory();
        // HistoryListener forwards row taps; the empty braces make an anonymous subclass that adds
        // nothing.
        this.historyAdapter = new HistoryAdapter(this.historyList, this, new HistoryListener(this) {
        });
        historyRecyclerView.setAdapter(historyAdapter);

        this.webView = findViewById(R.id.webs);
        ProgressBar progressBar = findViewById(R.id.progressbar);
        LinearLayout tagLayout = findViewById(R.id.ll_tags);
        this.mainsLayout = findViewById(R.id.ll_mains);
        this.historyLayout = findViewById(R.id.ll_history);
        this.historyBackButton = findViewById(R.id.iv_back_history);
        this.noDataImage = findViewById(R.id.nodats);
        ImageView backImage = findViewById(R.id.imgBack);
        ImageView optionImage = findViewById(R.id.imgOption);
        ImageView castImage = findViewById(R.id.imgCast);
        this.toolbarLayout = findViewById(R.id.llToolbar);
        this.searchingBarLayout = findViewById(R.id.llSearchingBar);
        this.historyRecyclerView = findViewById(R.id.rv_history);
        this.mediaLayout = findViewById(R.id.ll_media);
        LinearLayout googleLayout = findViewById(R.id.ll_google);
        LinearLayout youtubeLayout = findViewById(R.id.ll_youtube);
        LinearLayout driveLayout = findViewById(R.id.ll_drive);
        LinearLayout yahooLayout = findViewById(R.id.ll_yahoo);
        LinearLayout vimeoLayout = findViewById(R.id.ll_vimeo);
        LinearLayout buzzvideoLayout = findViewById(R.id.ll_buzzvideo);
        LinearLayout whatsLayout = findViewById(R.id.ll_whats);
        this.searchLayout = findViewById(R.id.ll_search);
        ImageView searchBackImage = findViewById(R.id.imgBackSearch);
        ImageView webBackImage = findViewById(R.id.iv_back);
        ImageView forwardImage = findViewById(R.id.iv_priv);
        ImageView homeImage = findViewById(R.id.iv_home);
        this.refreshImage = findViewById(R.id.iv_refresh);
        ImageView searchRefreshImage = findViewById(R.id.iv_refresh2);
        TextView linkText = findViewById(R.id.tv_link);
        this.cancelTextView = findViewById(R.id.tv_cancel);
        WebSettings settings = this.webView.getSettings();
        // Leaves the history panel: main content and toolbar return, and the history layout hides.
        this.historyBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrowserNewActivity.this.mainsLayout.setVisibility(View.VISIBLE);
                BrowserNewActivity.this.historyLayout.setVisibility(View.GONE);
                BrowserNewActivity.this.toolbarLayout.setVisibility(View.VISIBLE);
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrowserNewActivity.this.onBackPressed();
            }
        });
        castImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CastHelper.openSettings(BrowserNewActivity.this, tabLayout);
            }
        });
        // Resets to the start panel: clears the query, restores toolbar and shortcuts, and hides
        // the search bar, search panel and WebView.
        searchBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrowserNewActivity.this.searchEditText.setText("");
                BrowserNewActivity.this.toolbarLayout.setVisibility(View.VISIBLE);
                BrowserNewActivity.this.mediaLayout.setVisibility(View.VISIBLE);
                BrowserNewActivity.this.searchingBarLayout.setVisibility(View.GONE);
                BrowserNewActivity.this.searchLayout.setVisibility(View.GONE);
                BrowserNewActivity.this.webView.setVisibility(View.GONE);
                BrowserNewActivity.this.searchEditText.setText("");
            }
        });
        optionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });
        this.clearTextView.setOnClickListener(new MenuClickListener(this, 2));
        // JavaScript is on for every page this WebView loads.
        settings.setJavaScriptEnabled(true);

        this.webView.setWebViewClient(new ProgressWebViewClient(progressBar));
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                CONNECTIVITY_SERVICE);
        // Starts false, so a missing ConnectivityManager counts as offline and the dialog appears.
        boolean isConnected = false;

        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // For API 29+ (Android 10 and above)
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(
                        network);
                // Only cellular, Wi-Fi or Ethernet transports count; an active network with none
                // of them, or no capabilities at all, counts as offline.
                isConnected = (networkCapabilities != null) && (
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(
                                        NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(
                                        NetworkCapabilities.TRANSPORT_ETHERNET));
            } else {
                // Deprecated approach for lower versions
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Before API 29 the deprecated NetworkInfo is used: connected means an active
                // network that reports isConnected.
                isConnected = (networkInfo != null && networkInfo.isConnected());
            }
        }

        // Checked once, at creation; the dialog cannot be dismissed by back or an outside touch,
        // so the user must pick one of its two buttons.
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Connect to WIFI or Exit")
                    .setCancelable(false)
                    .setPositiveButton("Connect to WIFI", new ConnectDialogPositiveListener(this))
                    .setNegativeButton("Exit", new ExitDialogNegativeListener());

            AlertDialog alert = builder.create();
            alert.show();
        }

        this.searchEditText.setOnTouchListener(new SearchTouchListener(this, historyTextView));
        // Home and forward share UrlBarClickListener, told apart by codes 0 and 1, and both get
        // linkText.
        homeImage.setOnClickListener(new UrlBarClickListener(this, linkText, 0));
        searchRefreshImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reloads the last started URL and re-reads history so the list matches the
                // database.
                BrowserNewActivity.this.webView.loadUrl(BrowserNewActivity.this.currentUrl);
                BrowserNewActivity.this.historyList = BrowserNewActivity.this.historyDbHelper.getAllHistory();
                BrowserNewActivity.this.historyAdapter.updateList(BrowserNewActivity.this.historyList);
            }
        });
        webBackImage.setOnClickListener(new ActionClickListener(this, 2, linkText));
        forwardImage.setOnClickListener(new UrlBarClickListener(this, linkText, 1));
        this.cancelTextView.setOnClickListener(new ToolbarClickListener(this, 3));
        this.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Other actions return false and fall through
                // to default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Switches from the search panel to the WebView before loading.
                BrowserNewActivity.this.searchLayout.setVisibility(View.GONE);
                BrowserNewActivity.this.webView.setVisibility(View.VISIBLE);
                // The trimmed text goes to loadUrl as typed; plain words are not turned into a
                // search-engine query here.
                String search = BrowserNewActivity.this.searchEditText.getText().toString().trim();
                BrowserNewActivity.this.webView.loadUrl(search);
                BrowserNewActivity.this.hideKeyboard(BrowserNewActivity.this.searchEditText);
                BrowserNewActivity.this.historyList = BrowserNewActivity.this.historyDbHelper.getAllHistory();

                BrowserNewActivity.this.historyAdapter.updateList(BrowserNewActivity.this.historyList);
                // Returning false even after handling lets the editor's default action run as
                // well.
                return false;
            }
        });
        // Each shortcut row is told apart only by its listener class and integer code.
        googleLayout.setOnClickListener(new MenuClickListener(this, 3));
        driveLayout.setOnClickListener(new ToolbarClickListener(this, 4));
        youtubeLayout.setOnClickListener(new MenuClickListener(this, 4));
        yahooLayout.setOnClickListener(new MenuClickListener(this, 0));
        vimeoLayout.setOnClickListener(new ToolbarClickListener(this, 1));
        buzzvideoLayout.setOnClickListener(new MenuClickListener(this, 1));
        whatsLayout.setOnClickListener(new ToolbarClickListener(this, 2));
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public final void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                String currentUrl = webView.getUrl();
                BrowserNewActivity activity = BrowserNewActivity.this;
                // Uses the activity's creation date, not the time of this callback.
                String formattedDate = activity.dateFormat.format(activity.creationDate);
                // The URL goes into the column called name and the page title into url_title.
                SQLiteDatabase db = activity.historyDbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", currentUrl);
                values.put("url_title", title);
                values.put("col_date_time", formattedDate);
                db.insert("history_table", null, values);

                // Re-reads the whole table so the new row appears in the list.
                activity.historyList = activity.historyDbHelper.getAllHistory();
                activity.historyAdapter.updateList(activity.historyList);
            }

            @Override
            public final void onProgressChanged(WebView webView, int newProgress) {
                // The bar is shown on every update and hidden only when progress reaches 100.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(View.VISIBLE);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(webView, newProgress);
            }
        });
        // A WebView keeps one WebViewClient, so this one replaces the progress client set earlier;
        // with its empty onPageFinished, the chrome client above now drives the bar.
        this.webView.setWebViewClient(new BrowserClient() {
            @Override
            public final void onPageFinished(WebView webView, String url) {
            }

            @Override
            public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // Updated at each page start, so refresh and the link bar hold the page being
                // loaded.
                BrowserNewActivity.this.currentUrl = url;
                BrowserNewActivity.this.searchEditText.setVisibility(View.GONE);
                BrowserNewActivity.this.cancelTextView.setVisibility(View.GONE);
                linkText.setVisibility(View.VISIBLE);
                linkText.setText(url);
                BrowserNewActivity.this.refreshImage.setVisibility(View.VISIBLE);
                // Inside this client, this is the BrowserClient, not the activity; the listeners
                // reach the activity through its owner field. A new refresh listener is made per
                // page so it carries that page's URL.
                BrowserNewActivity.this.refreshImage.setOnClickListener(new ActionClickListener(this, 3, url));
                linkText.setOnClickListener(new UrlLinkClickListener(this, linkText, url));
                // Prefills the search text with the address so editing starts from it.
                BrowserNewActivity.this.searchEditText.setText(url);
            }

            @Override
            public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
                // No sign-in is offered: the request is cancelled, so the page shows its own reply.
                httpAuthHandler.cancel();
            }
        });
        // Downloads leave the WebView through ExternalDownloadListener.
        this.webView.setDownloadListener(new ExternalDownloadListener());
    }

    // Runs the default back handling, bypassing the exit dialog.
    public static void callSuperBackPressed(BrowserNewActivity activity) {
        // superBackPressed is private, so this static method is how code outside the activity
        // reaches the framework's back handling.
        activity.superBackPressed();
    }

    /**
     * Flag 0 hides the keyboard whether it was shown explicitly or implicitly, using the window of
     * the given field.
     */
    public final void hideKeyboard(EditText editText) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Opens the overflow menu from browser_popup_layout next to the tapped view; its history row
     * gets ActionClickListener code 1 and its search row PopupSearchClickListener code 0, each
     * given the popup.
     */
    public void showPopup(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.browser_popup_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels: 10 left, 10 top, 50 right, 0 bottom.
        params.setMargins(10, 10, 50, 0);
        popupView.setLayoutParams(params);

        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        PopupWindow popupWindow = new PopupWindow(popupView, width, height);
        // An empty BitmapDrawable background together with setOutsideTouchable lets a tap outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        // Position of the anchor within the window, used as the popup's top-left corner.
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, x, y);

        popupWindow.showAsDropDown(view);

        LinearLayout history = popupView.findViewById(R.id.ll_history);
        LinearLayout search = popupView.findViewById(R.id.ll_search);
        history.setOnClickListener(new ActionClickListener(this, 1, popupWindow));
        search.setOnClickListener(new PopupSearchClickListener(this, popupWindow, 0));
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
    }

    /**
     * Private bridge to the framework's back handling, skipping the exit dialog built in
     * onBackPressed.
     */
    private void superBackPressed() {
        super.onBackPressed();
    }

    /** The page client; its listeners reach the activity through owner. */
    public class BrowserClient extends WebViewClient {
        /**
         * Points at the enclosing activity, captured when the client is created.
         */
        public final BrowserNewActivity owner = BrowserNewActivity.this;
    }

    /** Listener of the search panel's history list: a tapped row opens through ViewActionListener 0. */
    public static class HistoryListener implements HistoryAdapter.HistoryItemListener {
        public final BrowserNewActivity outer;

        public HistoryListener(BrowserNewActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onItemClick(HistoryAdapter adapter, int position, View view) {
            new com.ixrilin.casttotvs.ViewActionListener(position, 0, adapter).onClick(view);
        }
    }

}
