/*
 * Opens a chat between the signed-in user and one consultant for one brand, stored in Firestore.
 * onCreate reads the consultant (fetched by id or decoded from JSON) and the brand id from the
 * extras, builds the UI, resolves the brand, then signs in to Firebase. After sign-in, resumeChat
 * finds or creates the chat document that matches user, consultant and brand. retrieveMessages
 * then attaches a snapshot listener on that chat's newest 100 messages, and mapSnapshotToMessages
 * feeds them into mMessages, the list behind the adapter. The listener is removed and the list
 * emptied on pause and stop, and both are rebuilt on resume; the toolbar call buttons pass control
 * to CallUtils.
 */
package com.zenvelia.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.ActivityChatBinding;
import com.zenvelia.helpers.ApiConnectionHelper;
import com.zenvelia.helpers.UserHelper;
import com.zenvelia.interfaces.IChatMessage;
import com.zenvelia.managers.LocationManager;
import com.zenvelia.models.Brand;
import com.zenvelia.models.Chat;
import com.zenvelia.models.ChatMessage;
import com.zenvelia.models.Consultant;
import com.zenvelia.models.OpenGraph;
import com.zenvelia.recyclerview.ChatRecyclerViewAdapter;
import com.zenvelia.utility.CallUtils;
import com.zenvelia.utility.KeyboardUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatActivity extends ModalActivity<ActivityChatBinding> implements ChatRecyclerViewAdapter.ChatRecyclerViewAdapterListener {

  /**
   * Request code used only by start(Activity, Consultant, int), which launches this screen with
   * startActivityForResult.
   */
  public static final int CHAT_ACTIVITY_RESULT = 300;
  private static final String TAG = "CHAT";
  /**
   * Snapshot of the chat document. It stays null until resumeChat finds or creates the chat, and
   * while it is null retrieveMessages and sendMessage write and listen to nothing.
   */
  private DocumentSnapshot mChat;
  private Consultant mConsultant;
  /**
   * Messages kept newest first, so index 0 is the latest message. This list is handed to the
   * adapter in setupUI, and every change to it here is followed by a notify call on that adapter.
   */
  private List<IChatMessage> mMessages;
  /**
   * Handle of the live messages listener. It is removed before a new one is registered and when
   * the screen pauses or stops.
   */
  private ListenerRegistration mMessagesRegistration;
  private ListenerRegistration mChatRegistration;
  private ChatRecyclerViewAdapter mChatRecyclerViewAdapter;
  /**
   * Set only when Firebase sign-in returns a user. Its uid identifies the user in the chat query,
   * in new chats and as the sender of messages.
   */
  private AuthResult mAuthResult;
  private String mConsultantId;
  private String mConsultantJSON;

  private ArrayList<Brand> mBrandsList;
  private Brand mSelectedBrand;
  private boolean mIsFree;
  /**
   * Set to -1 when the brandId extra is missing, and setupBrands replaces -1 with the first
   * brand's id. With no extras at all it keeps the int default of 0.
   */
  private int mIdBrand;

  @Override
  protected int getContentView() {
    return R.layout.activity_chat;
  }

  /**
   * Methods which contains the logic for the view creation.
   *
   * @param savedInstanceState Object with activity information saved.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the extras hold both keys, "consultantId" wins: the consultant is fetched by id and the
    // JSON is ignored.
    if (getIntent() != null && getIntent().getExtras() != null) {
      Bundle bundle = getIntent().getExtras();
      if (bundle.containsKey("consultantId")) {
        mConsultantId = getIntent().getExtras().getString("consultantId");
        Log.d(TAG, "RETRIEVE CONSULTANT " + mConsultantId);

        // The fetch is asynchronous, so the toolbar shows the consultant only once the fetch
        // returns.
        retrieveConsultant();
      } else if (bundle.containsKey("consultant")) {
        Gson gson = new Gson();
        mConsultantJSON = bundle.containsKey("consultant") ? bundle.getString("consultant") : null;

        // Missing or empty JSON leaves both mConsultant and mConsultantId null.
        mConsultant = !TextUtils.isEmpty(mConsultantJSON) ? gson.fromJson(mConsultantJSON, Consultant.class) : null;
        mConsultantId = mConsultant != null ? mConsultant.getId() : null;
      }

      if (bundle.containsKey("brandId")) {
        mIdBrand = bundle.getInt("brandId");
      } else {
        mIdBrand = -1;
      }
    }

    // setupUI creates mMessages and the adapter before anything can call retrieveMessages.
    // setupBrands runs before sign-in so that, when brands are cached, mIdBrand is already
    // resolved when resumeChat queries with it.
    setupUI();
    setupBrands();

    // Sign-in runs on the IO scheduler and results arrive on the main thread. A result without a
    // user counts as a failure, and both failure paths show an error whose action finishes the
    // activity.
    UserHelper.getInstance().signInToFirebase(this)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(authResult -> {
          if (authResult != null && authResult.getUser() != null) {
            Log.d(TAG, "SIGNIN TO FIREBASE " + authResult.toString());
            Log.d(TAG, "RESUME CHAT");
            mAuthResult = authResult;
            resumeChat();
          } else {
            Log.d(TAG, "SIGNIN TO FIREBASE NULL");
            hideSpinner();
            showError(R.string.chat_start_error_title, R.string.chat_start_error_message, ChatActivity.this::finish);
          }
        }, e -> {
          if (e != null && e.getMessage() != null) {
            Log.d(TAG, "FIREBASE LOGIN ERROR " + e.getMessage());
          }

          hideSpinner();
          showError(R.string.chat_start_error_title, R.string.chat_start_error_message, ChatActivity.this::finish);
        });

    // The spinner is hidden later by resumeChat's branches, or by the first message snapshot.
    showSpinner();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Until mChat is set this returns early. After a pause it re-attaches the listener, and the
    // listener's first snapshot refills the list that clearMessagesSubscription emptied.
    retrieveMessages();
  }

  @Override
  protected void onPause() {
    super.onPause();
    clearMessagesSubscription();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Repeating the clear after onPause does no harm, because the registration has already been
    // set to null and the list is already empty.
    clearMessagesSubscription();
  }

  /**
   * Function which sets up the toolbar with the consultant information
   * and the back and call buttons.
   */
  @Override
  protected void setupToolbar() {
    // This runs twice in the id path: first from setupUI while mConsultant is still null (only the
    // listeners are set), then again from retrieveConsultant once the consultant is known.
    if (mConsultant != null) {
      if (!TextUtils.isEmpty(mConsultant.getPicture())) {
        Glide.with(viewDataBinding.toolbar.consultantProfileImageView)
            .setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.bkg_small_avatar))
            .load(mConsultant.getPicture())
            .apply(RequestOptions.circleCropTransform())
            .into(viewDataBinding.toolbar.consultantProfileImageView);
      }

      viewDataBinding.toolbar.titleTextView.setText(mConsultant.getFullName());
    }

    viewDataBinding.toolbar.backImageButton.setOnClickListener(v -> {
      onBackPressed();
    });

    viewDataBinding.toolbar.callButton.setOnClickListener(v -> {
      // The call reads mConsultant, mIdBrand and mIsFree at click time, so it uses whatever
      // setupBrands and retrieveConsultant have set by then.
      prepareForStartCall(Constants.TYPE_CALL);
    });

    viewDataBinding.toolbar.videoCallButton.setOnClickListener(v -> {
      prepareForStartCall(Constants.TYPE_VIDEO_CALL);
    });
  }

  /**
   * Function to setup the UI elements for this activity.
   */
  private void setupUI() {
    setupToolbar();

    mMessages = new ArrayList<>();
    // The cast holds because mMessages was created as an ArrayList on the line above.
    mChatRecyclerViewAdapter = new ChatRecyclerViewAdapter((ArrayList<IChatMessage>) mMessages, this);

    viewDataBinding.messagesRecyclerView.setNestedScrollingEnabled(false);
    viewDataBinding.messagesRecyclerView.setAdapter(mChatRecyclerViewAdapter);

    viewDataBinding.messageBox.sendMessageImageButton.setOnClickListener(v -> {
      sendMessage();
    });

    KeyboardUtils.addKeyboardToggleListener(this,
        isVisible -> viewDataBinding.messagesRecyclerView.smoothScrollToPosition(0));
  }

  /**
   * Removes the listener, empties the list and refreshes the adapter, so a later retrieveMessages
   * starts again from an empty list and its first batch counts as the initial load.
   */
  private void clearMessagesSubscription() {
    if (mMessagesRegistration != null) {
      mMessagesRegistration.remove();
      mMessagesRegistration = null;
    }
    if (mMessages != null) {
      mMessages.clear();
    }
    if (mChatRecyclerViewAdapter != null) {
      mChatRecyclerViewAdapter.notifyDataSetChanged();
    }
  }

  private int getBrandId() {
    return mIdBrand;
  }

  /**
   * Errors are only logged. In that case the toolbar keeps its state without consultant details,
   * and mConsultant stays null for calls.
   */
  private void retrieveConsultant() {
    ApiConnectionHelper.getConsultant(mConsultantId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(json -> {
          Gson gson = new Gson();
          mConsultant = gson.fromJson(json, Consultant.class);

          setupToolbar();
        }, e -> {
          Log.d(TAG, "ERROR RETRIEVING CONSULTANT " + mConsultantId + " " + e.getMessage());
        });
  }

  /**
   * Uses the brands cached in UserHelper, or fetches them when none are cached, and getBrands
   * calls back into this method. Example: brands with ids 3 and 7 and mIdBrand 7 select brand 7
   * and take mIsFree from it. With mIdBrand -1, brand 3 (the first) is chosen and mIdBrand becomes
   * 3. With mIdBrand 9, nothing matches and the activity finishes.
   */
  private void setupBrands() {
    mBrandsList = UserHelper.getInstance().getBrands();
    if (mBrandsList == null || mBrandsList.isEmpty()) {
      getBrands();
    } else {
      if (mIdBrand >= 0) {
        for (Brand brand : mBrandsList) {
          if (brand.getId() == mIdBrand) {
            mSelectedBrand = brand;
            break;
          }
        }
        if (mSelectedBrand != null) {
          mIsFree = mSelectedBrand.isFreeConsultant();
        }
      } else {
        // Overwriting -1 with a real id matters because getBrandId feeds both the chat query and
        // new chats.
        mSelectedBrand = mBrandsList.get(0);
        mIdBrand = mSelectedBrand.getId();
        mIsFree = mSelectedBrand.isFreeConsultant();
      }
    }

    // While brands are still being fetched the list is empty, so finish() waits until getBrands
    // returns and re-enters here.
    if (mSelectedBrand == null && mBrandsList != null && !mBrandsList.isEmpty()) {
      finish();
    }
  }

  /**
   * The decoded list is cached in UserHelper, so the re-entry into setupBrands takes the cached
   * branch and does not fetch again. A null or empty list finishes the activity. A request error
   * shows an error dialog and the activity stays open.
   */
  private void getBrands() {
    ApiConnectionHelper.getConsultantBrandsForCountry(LocationManager.instance().getCountryCode())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<String>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            showError(e, null);
          }

          @Override
          public void onNext(String json) {
            Gson gson = new Gson();
            mBrandsList = gson.fromJson(json, new TypeToken<ArrayList<Brand>>() {
            }.getType());
            UserHelper.getInstance().setBrands(mBrandsList);

            if (mBrandsList == null || mBrandsList.isEmpty()) {
              finish();
            } else {
              setupBrands();
            }
          }
        });
  }

  /**
   * Function which handles the process of create chat if not exists or
   * resume it if already exits for the current consultant and our user.
   */
  private void resumeChat() {
    // A chat is identified by the user's uid, the consultant id and the brand id. When several
    // documents match, the first one returned is used.
    if (mAuthResult != null && mAuthResult.getUser() != null) {
      String uuid = mAuthResult.getUser().getUid();

      FirebaseFirestore.getInstance()
          .collection("chats")
          .whereEqualTo("user", uuid)
          .whereEqualTo("consultant", mConsultantId)
          .whereEqualTo("brand", getBrandId())
          .get()
          .addOnSuccessListener(snapshots -> {
            // A null or empty result falls through to creating a new chat. A failed query shows an
            // error.
            if (snapshots != null && !snapshots.isEmpty()) {
              mChat = snapshots.getDocuments().get(0);
              retrieveMessages();
            } else {
              // The spinner is hidden before the new chat is written. Once created, the chat's
              // listener simply reports an empty chat.
              hideSpinner();

              Date now = new Date();
              Map<String, String> metadata = new HashMap<>();
              // The chat's title and avatar come from the app user's own profile.
              metadata.put("title", UserHelper.getInstance().getUser().getFullName());
              String url = UserHelper.getInstance().getUser().getPicture();
              metadata.put("avatar", url);

              // A new chat starts in Draft status, with its created and updated times set to the
              // same instant.
              Chat chat = new Chat.Builder()
                  .setConsultant(mConsultantId)
                  .setUser(uuid)
                  .setMeta(metadata)
                  .setStatus(Constants.ChatStatus.Draft)
                  .setCreatedAt(now)
                  .setUpdatedAt(now)
                  .setBrandId(getBrandId())
                  .build();

              FirebaseFirestore.getInstance()
                  .collection("chats")
                  .add(chat)
                  .addOnSuccessListener(documentReference -> {
                    Log.d("CREATE CHAT COMPLETE", "SUCCESS");

                    // The new document is read back because mChat must be a DocumentSnapshot:
                    // sendMessage checks exists() on it and both methods use its reference.
                    documentReference.get().addOnSuccessListener(chatSnapshot -> {
                      Log.d("CREATE CHAT COMPLETE", "COMPLETE");
                      mChat = chatSnapshot;
                      retrieveMessages();
                    });
                  })
                  .addOnFailureListener(e -> {
                    if (e.getMessage() != null) {
                      Log.d("CREATE CHAT ERROR", e.getMessage());
                    }

                    // After a failed create, mChat stays null, so no listener is attached and sent
                    // messages are not written.
                    showError(getString(R.string.warning), getString(R.string.generic_error));
                  });
            }
          })
          .addOnFailureListener(e -> {
            hideSpinner();
            showError(getString(R.string.warning), getString(R.string.generic_error));
          });
    } else {
      // Without a signed-in user, the only thing done is hiding the spinner.
      hideSpinner();
    }
  }

  /**
   * Registers messaging tokens for the user's uid through UserHelper, and does nothing without a
   * signed-in user.
   */
  private void setupFcmTokens() {
    if (mAuthResult != null && mAuthResult.getUser() != null) {
      String uuid = mAuthResult.getUser().getUid();
      UserHelper.getInstance().setupFcmTokens(uuid);
    }
  }

  /**
   * Retrieves the list of messages for the specified Chat
   */
  private void retrieveMessages() {
    // Both onResume and resumeChat call this, so the old listener is removed first to keep only
    // one registered.
    if (mMessagesRegistration != null) {
      mMessagesRegistration.remove();
    }

    if (mChat == null) {
      return;
    }

    mMessagesRegistration = mChat.getReference()
        .collection("messages")
        .orderBy("createdAt", Query.Direction.DESCENDING)
        .limit(100)
        .addSnapshotListener((queryDocumentSnapshots, e) -> {
          // An error with no message is not handled here. It falls through to the next check,
          // where a null snapshot also just hides the spinner.
          if (e != null && e.getMessage() != null) {
            Log.d("Error get message", e.getMessage());
            hideSpinner();
            return;
          }

          // An empty chat hides the spinner and leaves the list unchanged.
          if (queryDocumentSnapshots == null || queryDocumentSnapshots.isEmpty()) {
            hideSpinner();
            return;
          }

          // Only ADDED changes are kept. On the first snapshot every document arrives as ADDED in
          // query order. Later modifications, such as the read status set by readMessageIfNeeded,
          // and removals do not touch the list.
          List<DocumentSnapshot> added = new ArrayList<>();

          for (DocumentChange documentChange : queryDocumentSnapshots.getDocumentChanges()) {
            if (documentChange.getType() == DocumentChange.Type.ADDED) {
              added.add(documentChange.getDocument());
            }
          }

          mapSnapshotToMessages(added);
        });
  }

  /**
   * This method maps a list of document snapshots into messages and sends them to the
   * RecyclerView Adapter for update its view
   *
   * @param documents Document snapshots with information about messages.
   */
  private void mapSnapshotToMessages(List<DocumentSnapshot> documents) {
    // The first batch fills an empty list in query order, newest first. Later batches hold new
    // arrivals, inserted at the top in query order. For example, with 5 messages and 2 new ones, the
    // items at 0..1 are the inserts and the old ones move to 2..6.
    boolean force = mMessages.size() > 0;
    for (int i = 0; i < documents.size(); i++) {
      DocumentSnapshot snapshot = documents.get(i);
      ChatMessage message = new ChatMessage.Builder()
          .setMessage(snapshot)
          .build();

      if (force) {
        mMessages.add(i, message);
      } else {
        mMessages.add(message);
      }

      // Each incoming message is checked for an unread consultant message to mark as read.
      readMessageIfNeeded(snapshot);
    }

    if (force) {
      // Later batches notify only the inserted range at the top. The first batch hides the spinner
      // and refreshes the whole list.
      mChatRecyclerViewAdapter.notifyItemRangeInserted(0, documents.size());
    } else {
      hideSpinner();
      mChatRecyclerViewAdapter.notifyDataSetChanged();
    }

    // Scrolls to position 0 so the newest message is in view.
    viewDataBinding.messagesRecyclerView.scrollToPosition(0);
  }

  /**
   * This method gets user information from the input field and creates a new
   * message in the current Chat with the information gathered.
   */
  private void sendMessage() {
    // Sending needs both a signed-in user and non-empty text. When both are present, the input is
    // cleared whether or not the Firestore write is attempted.
    String uuid = null;
    if (mAuthResult != null && mAuthResult.getUser() != null) {
      uuid = mAuthResult.getUser().getUid();
    }
    String content = viewDataBinding.messageBox.messageEditText.getText().toString();

    if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(content)) {

      // Nothing is added to mMessages here. The snapshot listener receives the written message as
      // ADDED and inserts it at the top.
      ChatMessage message = new ChatMessage.Builder()
          .setMessageType(Constants.MessageType.UserMessage)
          .setContentType(Constants.MessageContentType.Text)
          .setContent(content)
          .setStatus(Constants.MessageStatus.Sent)
          .setSender(uuid)
          .build();

      if (mChat != null && mChat.exists()) {
        DocumentReference ref = mChat.getReference();

        if (ref != null) {
          ref.collection("messages")
              .add(message)
              .addOnFailureListener(e -> {
                if (e.getMessage() != null) {
                  Log.d("Error sending message", e.getMessage());
                }
              });
        }
      }

      viewDataBinding.messageBox.messageEditText.setText(null);
    }
  }

  /**
   * Marks a message as read only when its "type" field equals the consultant message value and its
   * status is Sent. The update writes the Readed status and a client-side timestamp, so later
   * snapshots of the same message no longer match.
   */
  private void readMessageIfNeeded(DocumentSnapshot snapshot) {
    if (snapshot != null && snapshot.exists()) {
      String status = snapshot.getString("status");
      String sender = snapshot.getString("type");

      if (!TextUtils.isEmpty(sender) &&
          sender.contentEquals(Constants.MessageType.ConsultantMessage.getValue()) &&
          !TextUtils.isEmpty(status) &&
          status.contentEquals(Constants.MessageStatus.Sent.getValue())) {

        Map<String, Object> attributes = new HashMap<>();
        attributes.put("status", Constants.MessageStatus.Readed.getValue());
        attributes.put("updatedAt", Timestamp.now());
        snapshot.getReference().update(attributes);
      }
    }
  }

  /**
   * The delegate sends CallUtils' UI requests to this activity. A started call finishes the chat
   * screen, and the not-logged-in case does nothing.
   */
  private void prepareForStartCall(String typeCall) {
    CallUtils.prepareForStartCall(this, mConsultant, typeCall, mIdBrand, mIsFree, new CallUtils.ICallHelperDelegate() {
      @Override
      public void onUserNotLogged() {

      }

      @Override
      public void onShowValidateAccount() {
        showValidateAccount();
      }

      @Override
      public void hideSpinner() {
        ChatActivity.this.hideSpinner();
      }

      @Override
      public void showSpinner() {
        ChatActivity.this.showSpinner();
      }

      @Override
      public void showConfirm(String title, String message, String button, Runnable runnable, Runnable runnable2) {
        ChatActivity.this.showConfirm(title, message, button, runnable, runnable2);
      }

      @Override
      public void showError(String title, String description) {
        ChatActivity.this.showError(title, description);
      }

      @Override
      public void showError(Throwable error, Runnable cancelRunnable) {
        ChatActivity.this.showError(error, cancelRunnable);
      }

      @Override
      public void onCallStarted() {
        ChatActivity.this.finish();
      }
    });
  }

  /**
   * Static method to call for open ChatActivity
   *
   * @param activity    Current activity from which this will be called
   * @param consultantId Consultant ID
   * @param brandId    Brand ID
   */
  public static void start(Activity activity, String consultantId, int brandId) {
    // Launched without a result, passing only the id, so the new activity fetches the consultant
    // itself.
    Intent intent = new Intent(activity, ChatActivity.class);
    intent.putExtra("consultantId", consultantId);
    intent.putExtra("brandId", brandId);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);

    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).sendTapAnalitycs(ChatActivity.class);
    }
  }

  /**
   * Static method to call for open ChatActivity
   *
   * @param activity    Current activity from which this will be called
   * @param consultant Consultant
   * @param brandId    Brand ID
   */
  public static void start(Activity activity, Consultant consultant, int brandId) {
    // The consultant is serialized with Gson, and onCreate decodes it with Gson into Consultant.
    // The screen is launched for a result with CHAT_ACTIVITY_RESULT.
    Gson gson = new Gson();
    String consultantJSON = gson.toJson(consultant);
    Intent intent = new Intent(activity, ChatActivity.class);
    intent.putExtra("consultant", consultantJSON);
    intent.putExtra("brandId", brandId);
    activity.startActivityForResult(intent, CHAT_ACTIVITY_RESULT);
    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_change);

    if (activity instanceof BaseActivity) {
      ((BaseActivity) activity).sendTapAnalitycs(ChatActivity.class);
    }
  }

  /*
   *  Chat Recyclerview Adapter listener methods
   */

  @Override
  public void retrieveOpenGraph(String messageId, OpenGraph openGraph) {
    if (!TextUtils.isEmpty(messageId) && openGraph != null) {

      if (mMessages != null && !mMessages.isEmpty()) {
        for (IChatMessage message : mMessages) {
          if (message != null && message.getId().equalsIgnoreCase(messageId)) {
            ChatMessage msg = (ChatMessage) message;
          }
        }
      }
    }
  }
}
