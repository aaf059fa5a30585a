/*
 * Subclasses supply how to build a page call from a cursor and how to pull the users and the next
 * cursor from a page. fetch records each call as inFlight, and each answer checks that it still
 * is, so at most one page is loading and answers that arrive after a refresh are ignored. Pages
 * are appended to loaded, and a copy of the whole list is published each time.
 */
package garteto.paging;

import com.picsart.social.SocialViewModel;
import com.picsart.user.model.ViewerUser;

import java.util.ArrayList;
import java.util.List;

import garteto.state.PagingState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages a user list from service S, whose pages are R. refresh() starts over from the first page;
 * loadMore() asks for the page of state.nextPage unless a page is in flight. items holds every
 * user loaded so far. Answers arrive on the main looper.
 */
public abstract class ConnectionsRepository<S, R> extends SocialViewModel<ViewerUser> {
    public final S service;
    public final PagingState state = new PagingState();
    private final List<ViewerUser> loaded = new ArrayList<>();
    private Call<R> inFlight;

    protected ConnectionsRepository(S service) {
        this.service = service;
    }

    protected abstract Call<R> request(S service, String nextPage);

    protected abstract List<ViewerUser> itemsOf(R page);

    protected abstract String nextPageOf(R page);

    public void refresh() {
        // Clearing inFlight makes any late answer to the old call fail the identity check in the
        // callbacks.
        if (inFlight != null) {
            inFlight.cancel();
            inFlight = null;
        }
        state.nextPage = null;
        loaded.clear();
        fetch(null);
    }

    public void loadMore() {
        // Calls made while a page is loading are ignored; the cursor is passed as it is, null
        // included, and request decides what null fetches.
        if (inFlight == null) {
            fetch(state.nextPage);
        }
    }

    private void fetch(String nextPage) {
        status.setValue(Status.LOADING);
        Call<R> call = request(service, nextPage);
        inFlight = call;
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> c, Response<R> response) {
                // An answer to a cancelled call (refresh started over) is dropped.
                if (inFlight != call) {
                    return;
                }
                inFlight = null;
                R page = response.body();
                // An HTTP error or empty body marks the load as failed but keeps loaded and the
                // cursor, so the next loadMore asks for the same page again.
                if (!response.isSuccessful() || page == null) {
                    status.setValue(Status.FAILED);
                    return;
                }
                loaded.addAll(itemsOf(page));
                state.nextPage = nextPageOf(page);
                // A new copy each time, so observers never hold the list this class keeps
                // appending to; for example, pages of 20 and 15 users publish lists of 20 and then
                // 35.
                items.setValue(new ArrayList<>(loaded));
                status.setValue(Status.LOADED);
            }

            @Override
            public void onFailure(Call<R> c, Throwable error) {
                if (inFlight != call) {
                    return;
                }
                inFlight = null;
                status.setValue(Status.FAILED);
            }
        });
    }
}
