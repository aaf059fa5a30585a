/*
 * Opens one connections list in a container with a generated id, working out from the intent which
 * user and which list to show before adding the list fragment. The two static helpers parse the
 * intent. When only a user name is known, a lookup by name runs first, and its answer, or null on
 * failure, is what showList gets. Type 0 titles the screen as followers, any other type as
 * following. On recreation the fragment manager restores the earlier fragment, so nothing is added
 * twice.
 */
package com.picsart.studio.picsart.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.picsart.user.model.ViewerUser;

import garteto.base.BaseActivity;
import garteto.connections.ConnectionsService;
import garteto.di.ServiceLocator;
import garteto.profile.UserConnectionsListFragment;
import mutnauq.sucof.nevird.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts one user's followers or following list (or a challenge's participants). The user comes
 * from the intent's "key.user", else "profileUserId" (a long, or the string a link carries), else
 * a link's "profileUserName", looked up first. The list comes from "connectionType", else from a
 * link's "profileTab" / "key.page.type" (following, or followers).
 */
public class ProfileConnectionsActivity extends BaseActivity {
    /**
     * Static, so the container keeps the same id when the activity is recreated in the same
     * process, where the restored fragment expects it.
     */
    private static final int CONTENT_ID = View.generateViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTENT_ID);
        setContentView(content);
        Intent intent = getIntent();
        int type = connectionType(intent);
        // -1 gives the bare title with no count.
        updateTabTitle(-1, type == 0);
        if (savedInstanceState != null) {
            return;
        }
        ViewerUser user = intent.getParcelableExtra("key.user");
        long userId = profileUserId(intent);
        String userName = intent.getStringExtra("profileUserName");
        // The lookup runs only when there is no user, the id is 0 and a name is given; in every
        // other case the list opens at once, even with no user and id 0.
        if (user != null || userId != 0 || TextUtils.isEmpty(userName)) {
            showList(user, userId, type);
            return;
        }
        ServiceLocator.get(ConnectionsService.class).api().userByName(userName).enqueue(new Callback<ViewerUser>() {
            @Override
            public void onResponse(Call<ViewerUser> call, Response<ViewerUser> response) {
                // An unsuccessful response has a null body, so the list then opens with no user
                // and id 0.
                showList(response.body(), 0, type);
            }

            @Override
            public void onFailure(Call<ViewerUser> call, Throwable error) {
                showList(null, 0, type);
            }
        });
    }

    private void showList(ViewerUser user, long userId, int type) {
        Bundle args = new Bundle();
        if (user != null) {
            args.putParcelable("key.user", user);
        }
        args.putLong("profileUserId", userId);
        args.putInt(UserConnectionsListFragment.ARG_CONNECTION_TYPE, type);
        // Only type 2 marks the title as fixed.
        args.putBoolean("intent.extra.IS_TAB_TITLE_CHANGEABLE", type != 2);
        // The name lookup can answer after the activity started finishing; returning here keeps a
        // fragment from being added to it.
        if (isFinishing()) {
            return;
        }
        UserConnectionsListFragment fragment = new UserConnectionsListFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(CONTENT_ID, fragment, "connections").commit();
    }

    static long profileUserId(Intent intent) {
        Object id = intent.getExtras() == null ? null : intent.getExtras().get("profileUserId");
        try {
            // A Number extra is narrowed to long, and anything else is parsed as trimmed text: "
            // 42 " gives 42, and null gives 0.
            return id instanceof Number ? ((Number) id).longValue() : id == null ? 0 : Long.parseLong(id.toString().trim());
        } catch (NumberFormatException e) {
            // Unparsable text such as "abc" also gives 0, the same as no id.
            return 0;
        }
    }

    static int connectionType(Intent intent) {
        // An explicit connectionType wins over the link fields, even when they say following.
        if (intent.hasExtra("connectionType")) {
            return intent.getIntExtra("connectionType", 0);
        }
        // Either link field naming following gives 1; anything else, absent fields included, gives
        // 0.
        return "following".equals(intent.getStringExtra("profileTab")) || "page.following".equals(intent.getStringExtra("key.page.type")) ? 1 : 0;
    }

    /** Shows the list's name, with the count when one is given (count >= 0). */
    public void updateTabTitle(int count, boolean followers) {
        String name = getString(followers ? R.string.connections_followers : R.string.connections_following_tab);
        // With count 12 the title is the name followed by " 12"; with -1 it is the name alone.
        setTitle(count >= 0 ? name + " " + count : name);
    }
}
