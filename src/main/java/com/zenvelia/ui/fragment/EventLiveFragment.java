/*
 * Plays a channel's live DASH stream in an ExoPlayer tuned to stay near the live edge and, when
 * the channel allows chat, shows and posts its chat messages from Firestore. The arguments supply
 * the channel, and loadContent binds the views and calls initialize, which builds the player,
 * starts a snapshot listener on the channel document, starts playback and sets up the chat list.
 * Chat loads in two steps: a one-shot query fills the adapter, then listenMessages attaches a live
 * listener whose first snapshot replaces the list and whose later snapshots append added messages.
 * The channel listener and the player listener share mChannelState, so a closed event is reported
 * whichever of them sees it first. closeFragment and onDestroy detach the listeners, while
 * onResume and onStop join and leave the channel through the API.
 */
package com.zenvelia.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.DefaultLivePlaybackSpeedControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.FragmentLiveVideoCallViewBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IMessageEventDelegate;
import com.zenvelia.models.Channel;
import com.zenvelia.models.EventMessage;
import com.zenvelia.models.VideoSource;
import com.zenvelia.recyclerview.EventMessagesRecyclerViewAdapter;
import com.zenvelia.ui.activities.SignupSelectionActivity;
import com.zenvelia.utility.HeightProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventLiveFragment extends BaseFragment<FragmentLiveVideoCallViewBinding> implements IMessageEventDelegate {

    private static final String TAG = "EventLiveFragment";
    /**
     * Created in initialize and never replaced, so playVideo, the listeners and dismissPlayer all
     * act on this one instance.
     */
    private SimpleExoPlayer mPlayer;
    private Channel mChannel;
    private HashMap<String, VideoSource> mVideoSources;
    /**
     * Registration for the live chat listener; it stays null until getMessages has finished its
     * one-shot query and called listenMessages.
     */
    private ListenerRegistration mMessageListener;
    /**
     * Registration for the channel document listener; removeListeners clears it so repeated calls
     * do nothing.
     */
    private ListenerRegistration mChannelListener;
    private String mChannelRef;
    /**
     * Last "state" field read from the channel document, or null before the first snapshot; the
     * player listener also reads it on buffering.
     */
    private String mChannelState;
    private boolean mIsLoggedIn;
    /**
     * Set to true so the first live snapshot replaces the adapter's list; getMessages clears it
     * when its query fails, so later snapshots only append.
     */
    private boolean mIsFirstLoad = true;
    /**
     * Kept so removeListeners can detach the same listener object that initialize attached.
     */
    private Player.Listener mPlayerListener;

    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mMessagesRecyclerView;
    private StyledPlayerView mPlayerView;
    private ImageButton mSendMessageImageButton;
    private EventMessagesRecyclerViewAdapter mEventMessagesRecyclerViewAdapter;
    /**
     * Written only through setSize; while it is zero, scrollToEnd does nothing.
     */
    private int mSize;
    /**
     * Set when the user sends from the message box and cleared once a snapshot with added messages
     * has scheduled a scroll.
     */
    private boolean mMessageSended = false;
    private boolean mIsChatEnabled;
    private String mChannelId;

    /**
     * Stores the channel as a Parcelable and the login flag in the arguments; onCreate and
     * loadContent read them back under the same keys.
     */
    public static EventLiveFragment newInstance(Channel channel, boolean isLoggedIn) {
        EventLiveFragment fragment = new EventLiveFragment();
        Bundle args = new Bundle();
        args.putParcelable("channel", channel);
        args.putBoolean("loggedIn", isLoggedIn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing login flag defaults to true.
            mIsLoggedIn = bundle.getBoolean("loggedIn", true);
            mChannel = bundle.getParcelable("channel");
            // A bundle without a channel leaves every channel-derived field unset, so the error
            // dialog's callback closes the screen.
            if (mChannel == null) {
                if (getContext() != null) {
                    showError(requireContext().getString(R.string.warning), requireContext().getString(R.string.generic_error), () -> closeFragment());
                }
            } else {
                mChannelId = mChannel.getChannel();
                mChannelRef = mChannel.getRef();
                mVideoSources = mChannel.getVideoSources();
                // These four values feed the API calls (id), the Firestore paths (ref), playback
                // (sources) and the choice of whether to build the chat UI.
                mIsChatEnabled = mChannel.isIsChatEnabled();
            }
        } else {
            closeFragment();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors the join in onResume; the result and any error are ignored.
        ApiConnectionHelper.leaveChannel(mChannelId, mIsLoggedIn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen joins again and posts another entry
        // notice.
        ApiConnectionHelper.joinChannel(mChannelId, mIsLoggedIn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String s) {
                        // Fills the format placeholder with an empty string and posts the text as
                        // a normal chat message through sendMessage.
                        String text = String.format(getString(R.string.event_user_enter_in_event), "");
                        sendMessage(text);
                    }
                });
    }

    @Override
    public void loadContent(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the channel again rather than trusting onCreate; if it is missing but no
            // context is attached, the else branch still runs.
            mChannel = bundle.getParcelable("channel");
            if (mChannel == null && getContext() != null) {
                showError(requireContext().getString(R.string.warning), requireContext().getString(R.string.generic_error), () -> closeFragment());
            } else {
                mMessagesRecyclerView = this.viewDataBinding.messagesRecyclerView;
                mPlayerView = this.viewDataBinding.playerView;
                mSendMessageImageButton = this.viewDataBinding.sendMessageImageButton;
                initialize();
            }
        } else {
            closeFragment();
        }
    }

    /**
     * Must run after the view fields are bound, because playVideo and the chat setup use
     * mPlayerView and mMessagesRecyclerView.
     */
    private void initialize() {

        // Target and minimum live offsets of 0 ask the player to sit at the live edge; the speed
        // control may speed playback up to 1.04x to catch up when the media defines no maximum of
        // its own.
        mPlayer = new SimpleExoPlayer.Builder(getContext())
                .setLivePlaybackSpeedControl(
                        new DefaultLivePlaybackSpeedControl.Builder()
                                .setFallbackMaxPlaybackSpeed(1.04f)
                                .build())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(getContext())
                        .setLiveTargetOffsetMs(0)
                        .setLiveMinOffsetMs(0)
                )
                .build();

        mPlayerListener = new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d(TAG, "Player error: " + error.getLocalizedMessage());
                // Other player errors are only logged; playback is not restarted for them.
                if (isBehindLiveWindow(error)) {
                    // re-initialize player at the live edge
                    mPlayer.seekToDefaultPosition();
                    mPlayer.prepare();
                }
            }

            @Override
            public void onPlaybackStateChanged(final int state) {
                switch (state) {
                    case Player.STATE_READY:
                        // The background image covers the video area until the first frame is
                        // ready.
                        viewDataBinding.bkgImageVideoCall.setVisibility(View.INVISIBLE);
                        mPlayerView.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_BUFFERING:
                        // The stream stalling after the channel document reports "closed" is taken
                        // as the event having ended.
                        if (mChannelState != null && mChannelState.equals("closed")) {
                            if (getContext() != null) {
                                showError(getContext().getString(R.string.app_name), getContext().getString(R.string.event_closed_alert), () -> closeFragment());
                            }
                        }
                        break;
                }
            }
        };
        mPlayer.addListener(mPlayerListener);

        // Runs before playback starts, so mChannelState can be filled before the stream first
        // buffers.
        listenChannel();
        playVideo();

        if (mIsChatEnabled) {
            mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Stacking from the end keeps the newest rows at the bottom, next to the message box.
            mLinearLayoutManager.setStackFromEnd(true);

            // The fragment passes itself as the delegate, so the adapter can call scrollToEnd and
            // setSize.
            mEventMessagesRecyclerViewAdapter = new EventMessagesRecyclerViewAdapter(getActivity(), this);

            mMessagesRecyclerView.setNestedScrollingEnabled(false);
            mMessagesRecyclerView.setLayoutManager(mLinearLayoutManager);
            mMessagesRecyclerView.setAdapter(mEventMessagesRecyclerViewAdapter);

            // Loads the history first; listenMessages is called only from its completion callback,
            // so the live listener never runs against an empty adapter before the first fill.
            getMessages();

            mSendMessageImageButton.setOnClickListener(view -> sendKeyboardMessage());
            viewDataBinding.liveEventViewFragment.setOnClickListener(view -> hideKeyboard());
        } else {
            // With chat disabled the adapter and layout manager stay null, which scrollToEnd
            // checks before scrolling.
            mMessagesRecyclerView.setVisibility(View.GONE);
            viewDataBinding.messageBox.setVisibility(View.GONE);
            viewDataBinding.shadowMessages.setVisibility(View.GONE);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Copies the reported value into the bottom margin of keyboardEvent, so that view
            // moves to sit above the soft keyboard.
            new HeightProvider(activity).init().setHeightListener(bottomMargin -> {
                Log.d(TAG, "NEW HHH: " + bottomMargin);
                // The callback can arrive after the view binding is gone, so both references are
                // checked first.
                if (viewDataBinding != null && viewDataBinding.keyboardEvent != null) {
                    ViewGroup.LayoutParams layoutParams = viewDataBinding.keyboardEvent.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = bottomMargin;
                        viewDataBinding.keyboardEvent.setLayoutParams(layoutParams);
                    }
                }
            });
        }
    }

    /**
     * Walks the cause chain of a source error, so a BehindLiveWindowException wrapped inside other
     * exceptions is still found. For example, a source error whose cause is an IOException, whose
     * own cause is BehindLiveWindowException, returns true on the second step.
     */
    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * Stops without resetting, then releases the player's resources; closeFragment calls this
     * after the listeners are removed.
     */
    public void dismissPlayer() {
        if (mPlayer != null) {
            mPlayer.stop(false);
            mPlayer.release();
        }
    }

    public void closeEvent() {
        closeFragment();
    }

    /**
     * Only the "dash" source is used; a missing entry, null URL or empty URL shows the generic
     * error and closes the screen.
     */
    private void playVideo() {
        VideoSource videoSource = mVideoSources.get("dash");
        if (videoSource != null) {
            String videoUrl = videoSource.getVideo_url();
            if (videoUrl != null && !videoUrl.isEmpty()) {
                // The player is attached to the view only once a usable URL is found, so the view
                // stays empty on the error paths.
                mPlayerView.setPlayer(mPlayer);
                MediaItem dashLiveMediaItem =
                        new MediaItem.Builder()
                                .setUri(videoUrl)
                                .setLiveMaxPlaybackSpeed(1.02f)
                                .build();
                mPlayer.setMediaItem(dashLiveMediaItem);
                mPlayer.prepare();
                mPlayer.play();
            } else {
                if (getContext() != null) {
                    showError(requireContext().getString(R.string.warning), requireContext().getString(R.string.generic_error), () -> closeFragment());
                }
            }
        } else {
            if (getContext() != null) {
                showError(requireContext().getString(R.string.warning), requireContext().getString(R.string.generic_error), () -> closeFragment());
            }
        }
    }

    @Override
    public void scrollToEnd(boolean isSmooth) {
        // Needs a context, a known non-zero size and a layout manager; when chat is disabled the
        // layout manager is null, so nothing happens.
        if (getContext() != null && mMessagesRecyclerView != null && mSize > 0 && mLinearLayoutManager != null) {
            Log.d(TAG, "PERFORM SMOOTH SCROOL ORI: " + (mSize - 1));
            if (isSmooth) {
                // A smooth scroll that is already running is not restarted.
                if (!mLinearLayoutManager.isSmoothScrolling()) {
                    int newPosition = mSize - 1;
                    Log.d(TAG, "PERFORM SMOOTH SCROOL ORI SMOOTH: " + (mMessagesRecyclerView.getAdapter() != null && mMessagesRecyclerView.getAdapter().getItemCount() > 0 ? mMessagesRecyclerView.getAdapter().getItemCount() - 1 : newPosition));
                    // Posting defers the scroll until after pending layout passes, and the adapter
                    // and view are checked again when it runs.
                    mMessagesRecyclerView.post(() -> {
                        if (mLinearLayoutManager != null && mEventMessagesRecyclerViewAdapter != null && mMessagesRecyclerView != null && mEventMessagesRecyclerViewAdapter.getItemCount() > 0) {
                            mLinearLayoutManager.smoothScrollToPosition(mMessagesRecyclerView, new RecyclerView.State(), mEventMessagesRecyclerViewAdapter.getItemCount());
                        }
                    });
                }
            } else {
                Log.d(TAG, "PERFORM SMOOTH SCROOL ORI DIRECT: " + (mSize - 1));
                // The direct path jumps straight to the last row without animation, which suits
                // the initial fill.
                mMessagesRecyclerView.post(() -> {
                    if (mEventMessagesRecyclerViewAdapter != null) {
                        int itemCount = mEventMessagesRecyclerViewAdapter.getItemCount();
                        if (itemCount > 0) {
                            mLinearLayoutManager.scrollToPosition(itemCount - 1);
                        }
                    }
                });
            }
        }
    }

    /**
     * Does nothing without a channel ref. It uses the same order and limit as getMessages, so the
     * first snapshot covers the same window of messages.
     */
    private void listenMessages() {
        if (mChannelRef != null) {
            try {
                mMessageListener = FirebaseFirestore.getInstance().document(mChannelRef)
                        .collection("messages")
                        .orderBy("createdAt", Query.Direction.DESCENDING)
                        .limit(Constants.EVENT_COUNT_LIVE_MESSAGES)
                        .addSnapshotListener((snapshot, e) -> {
                            // On a listener error the snapshot is skipped and the listener stays
                            // registered.
                            if (e != null) {
                                Log.w(TAG, "Listen failed.", e);
                                return;
                            }

                            if (mIsFirstLoad) {
                                Log.d(TAG, "FIRST LOAD!!!");
                                mIsFirstLoad = false;
                                // The first snapshot holds the messages getMessages() loaded plus
                                // any sent since, so it replaces the list rather than adding to it
                                // (which would show every message twice). The 300 ms delay lets the
                                // adapter lay out its rows before scrolling.
                                mEventMessagesRecyclerViewAdapter.setMessages((ArrayList<EventMessage>) snapshot.toObjects(EventMessage.class));
                                new Handler().postDelayed(() -> scrollToEnd(false), 300);
                            } else {
                                // After the first load, only ADDED changes are applied; edits and
                                // deletions of messages already shown are not reflected in the
                                // list.
                                if (snapshot != null) {
                                    boolean added = false;
                                    List<EventMessage> addedEventMessages = new ArrayList<>();
                                    for (DocumentChange dc : snapshot.getDocumentChanges()) {
                                        switch (dc.getType()) {
                                            case ADDED:
                                                added = true;
                                                addedEventMessages.add(dc.getDocument().toObject(EventMessage.class));
                                                break;
                                            case MODIFIED:
                                                break;
                                            case REMOVED:
                                                break;
                                        }
                                    }
                                    // Called even when the batch has no additions; the list is
                                    // non-null and may be empty.
                                    mEventMessagesRecyclerViewAdapter.addMessages(addedEventMessages);
                                    // The scroll waits 300 ms, like the first load, so the new
                                    // rows are laid out before scrolling.
                                    if (added) {
                                        new Handler().postDelayed(() -> {
                                            scrollToEnd(!mMessageSended);
                                        }, 300);
                                        mMessageSended = false;
                                    }
                                }
                            }
                        });
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * Fetches the newest EVENT_COUNT_LIVE_MESSAGES messages once. Success and failure both end in
     * listenMessages, so live updates start either way.
     */
    private void getMessages() {
        try {
            FirebaseFirestore.getInstance().document(mChannelRef)
                    .collection("messages")
                    .orderBy("createdAt", Query.Direction.DESCENDING)
                    .limit(Constants.EVENT_COUNT_LIVE_MESSAGES)
                    .get().addOnCompleteListener(task -> {
                if (task != null && task.isSuccessful()) {
                    ArrayList<EventMessage> messages = (ArrayList<EventMessage>) task.getResult().toObjects(EventMessage.class);
                    mEventMessagesRecyclerViewAdapter.setMessages(messages);
                    scrollToEnd(false);
                    listenMessages();
                } else {
                    // After a failed fetch the list starts empty, and the live listener's first
                    // snapshot is appended rather than replacing the list.
                    mIsFirstLoad = false;
                    mEventMessagesRecyclerViewAdapter.setMessages(new ArrayList<>());
                    scrollToEnd(false);
                    listenMessages();
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Each snapshot refreshes mChannelState. A closed state is reported here only if the player is
     * already buffering; otherwise the player listener reports it when buffering begins.
     */
    private void listenChannel() {
        try {
            mChannelListener = FirebaseFirestore.getInstance().document(mChannelRef)
                    .addSnapshotListener((snapshot, e) -> {
                        if (e != null) {
                            // A listener error shows an error dialog whose callback closes the
                            // screen.
                            showError(e, () -> closeFragment());
                        }

                        if (snapshot != null && snapshot.exists()) {
                            mChannelState = (String) snapshot.get("state");
                            if (mChannelState != null && mChannelState.equals("closed")) {
                                if (mPlayer != null) {
                                    if (mPlayer.getPlaybackState() == Player.STATE_BUFFERING) {
                                        if (getContext() != null) {
                                            showError(requireContext().getString(R.string.app_name), requireContext().getString(R.string.event_closed_alert), () -> closeFragment());
                                        }
                                    }
                                }
                            }
                        }
                    });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void hideKeyboard() {
        Activity activity = getActivity();
        if (activity != null) {
            if (activity.getWindow() != null) {
                View view = activity.getWindow().getDecorView();
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // Hides the keyboard using the decor view's window token, so it works
                    // whichever field has focus.
                    inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Logged-in users have the field cleared and the text sent; other users are sent to sign-up,
     * and their typed text stays in the field.
     */
    private void sendKeyboardMessage() {
        if (UserHelper.getInstance().isUserLogged()) {
            String message = this.viewDataBinding.messageEditText.getText().toString();
            this.viewDataBinding.messageEditText.setText("");
            mMessageSended = true;
            hideKeyboard();
            sendMessage(message);
        } else {
            SignupSelectionActivity.startForResult(getActivity());
        }
    }

    private void sendMessage(String message) {
        // The anonymous name is used unless a user is logged in, in which case the user's full
        // name is used.
        String name = getString(R.string.event_user_anonymous_name);
        if (UserHelper.getInstance().isUserLogged()) {
            name = UserHelper.getInstance().getUser().getFullName();
        }
        // The API result and any error are ignored; the sent message reaches the list only through
        // the Firestore listener.
        ApiConnectionHelper.postMessage(mChannelId, name, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
    }

    /**
     * Delegate callback that supplies the message count scrollToEnd relies on.
     */
    @Override
    public void setSize(int size) {
        mSize = size;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_live_video_call_view;
    }

    /**
     * Detaches the listeners before releasing the player, so the player listener cannot fire on a
     * released player, then finishes the host activity.
     */
    private void closeFragment() {
        removeListeners();
        dismissPlayer();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Each reference is cleared after removal, so calling this from both closeFragment and
     * onDestroy is harmless.
     */
    private void removeListeners() {
        if (mMessageListener != null) {
            mMessageListener.remove();
            mMessageListener = null;
        }
        if (mChannelListener != null) {
            mChannelListener.remove();
            mChannelListener = null;
        }
        if (mPlayer != null && mPlayerListener != null) {
            mPlayer.removeListener(mPlayerListener);
            mPlayerListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeListeners();
    }
}
