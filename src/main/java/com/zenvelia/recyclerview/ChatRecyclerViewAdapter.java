/*
 * Renders a list of chat messages in a RecyclerView, choosing one of four row layouts for each
 * message. getItemViewType maps each message's type string to a view-type id, onCreateViewHolder
 * inflates the matching data-binding layout, and onBindViewHolder hands the message to that
 * holder's bindData. System, user and plain consultant rows only set the text and a formatted
 * time. Consultant rows that carry Open Graph data or a URL show a link preview, and fetch and
 * parse the page on a background task when no preview is stored yet. Each parsed preview is passed
 * back through the listener with its message id.
 */
package com.zenvelia.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenvelia.Constants;
import com.zenvelia.R;
import com.zenvelia.databinding.ItemConsultantMessageBinding;
import com.zenvelia.databinding.ItemOpengraphMessageBinding;
import com.zenvelia.databinding.ItemSystemMessageBinding;
import com.zenvelia.databinding.ItemUserMessageBinding;
import com.zenvelia.fullscreenimageview.FullScreenImageViewActivity;
import com.zenvelia.helpers.DateHelper;
import com.zenvelia.helpers.TextHelper;
import com.zenvelia.interfaces.IChatMessage;
import com.zenvelia.models.OpenGraph;
import com.zenvelia.models.OpenGraphImage;
import com.zenvelia.ui.dialog.WebViewBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ChatRecyclerViewAdapter extends RecyclerView.Adapter<ChatRecyclerViewAdapter.MessageViewHolder> {
    /**
     * The backing list that every adapter callback reads by position; the adapter keeps the
     * caller's list reference rather than a copy.
     */
    private List<IChatMessage> mMessages;
    /**
     * Receives each preview parsed by a background fetch, together with the id of its message.
     */
    private ChatRecyclerViewAdapterListener mListener;

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * switches must stay in step, because any id not handled there gets the system layout.
     */
    private static class MessageViewType {
        static final int SYSTEM = 0;
        static final int USER = 1;
        static final int CONSULTANT = 2;
        static final int CONSULTANT_OPENGRAPH = 3;
    }

    /**
     * Callback through which the adapter reports a freshly fetched Open Graph preview for a
     * message id.
     */
    public interface ChatRecyclerViewAdapterListener {
        void retrieveOpenGraph(String messageId, OpenGraph openGraph);
    }

    public ChatRecyclerViewAdapter(List<IChatMessage> messages,ChatRecyclerViewAdapterListener listener) {
        mMessages = messages;
        mListener = listener;
    }

    /**
     * Inflates the data-binding layout for the view type and wraps it in the holder that fills it;
     * attachToParent is false because RecyclerView attaches rows itself.
     */
    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case MessageViewType.SYSTEM: {
                ItemSystemMessageBinding itemSystemMessageBinding = DataBindingUtil.inflate(inflater,R.layout.item_system_message,parent,false);
                return new SystemMessageViewHolder(itemSystemMessageBinding);
            }
            case MessageViewType.USER: {
                ItemUserMessageBinding itemUserMessageBinding = DataBindingUtil.inflate(inflater,R.layout.item_user_message,parent,false);
                return new UserMessageViewHolder(itemUserMessageBinding);
            }
            case MessageViewType.CONSULTANT: {
                ItemConsultantMessageBinding itemConsultantMessageBinding = DataBindingUtil.inflate(inflater,R.layout.item_consultant_message,parent,false);
                return new ConsultantMessageViewHolder(itemConsultantMessageBinding);
            }
            case MessageViewType.CONSULTANT_OPENGRAPH: {
                ItemOpengraphMessageBinding itemConsultantOpengraphBinding = DataBindingUtil.inflate(inflater,R.layout.item_opengraph_message,parent,false);
                return new OpenGraphMessageViewHolder(itemConsultantOpengraphBinding);
            }
            // Unknown view-type ids fall back to the system-message row.
            default: {
                ItemSystemMessageBinding itemSystemMessageBinding = DataBindingUtil.inflate(inflater,R.layout.item_system_message,parent,false);
                return new SystemMessageViewHolder(itemSystemMessageBinding);
            }
        }
    }

    /**
     * Each holder subclass overrides bindData to fill only the fields of its own layout.
     */
    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.bindData(mMessages.get(position));
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    /**
     * Converts the message's type string with Constants.MessageType.valueOf, which throws
     * IllegalArgumentException for a name not in the enum, then picks the row layout from the enum
     * value.
     */
    @Override
    public int getItemViewType(int position) {
        final IChatMessage message = mMessages.get(position);
        Constants.MessageType messageType = Constants.MessageType.valueOf(message.getType());

        switch (messageType) {
            case SystemMessage:
                return MessageViewType.SYSTEM;
            case UserMessage:
                return MessageViewType.USER;
            case ConsultantMessage : {
                // A consultant message gets the preview row when it already carries Open Graph
                // data or when its content passes TextHelper.IsValidUrl; otherwise it is drawn as
                // a plain text bubble.
                if (message.getOpenGraph() != null || TextHelper.IsValidUrl(message.getContent())) {
                    return MessageViewType.CONSULTANT_OPENGRAPH;
                } else {
                    return MessageViewType.CONSULTANT;
                }
            }
            // Any other enum value is drawn as a user message.
            default:
                return MessageViewType.USER;
        }
    }

    /**
     * Base holder that keeps the binding created in onCreateViewHolder and the last bound message;
     * subclasses call super.bindData first, so mMessage is current before they read it.
     */
    abstract class MessageViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        T mItemChatMessageBinding;
        IChatMessage mMessage;

        MessageViewHolder(T binding) {
            super(binding.getRoot());
            mItemChatMessageBinding = binding;
        }

        void bindData(IChatMessage message) {
            mMessage = message;
        }
    }

    class SystemMessageViewHolder extends MessageViewHolder<ItemSystemMessageBinding> {
        SystemMessageViewHolder(ItemSystemMessageBinding binding) {
            super(binding);
        }

        @Override
        void bindData(IChatMessage message) {
            super.bindData(message);
            // Reads from mMessage, which super.bindData has just set to this same message.
            mItemChatMessageBinding.setMessageContent(mMessage.getContent());
            String formattedTime = DateHelper.formatDate(itemView.getContext(),message.getCreatedAt().toDate());
            mItemChatMessageBinding.setMessageCreatedAt(formattedTime);
        }
    }

    /**
     * Fills the user bubble with the message text and its creation time, formatted by DateHelper
     * for the row's context.
     */
    class UserMessageViewHolder extends MessageViewHolder<ItemUserMessageBinding> {
        UserMessageViewHolder(ItemUserMessageBinding binding) {
            super(binding);
        }

        @Override
        void bindData(IChatMessage message) {
            super.bindData(message);
            mItemChatMessageBinding.setMessageContent(message.getContent());
            String formattedTime = DateHelper.formatDate(itemView.getContext(),message.getCreatedAt().toDate());
            mItemChatMessageBinding.setMessageCreatedAt(formattedTime);
        }
    }

    /**
     * Fills the consultant bubble the same way as the user row, with the text and the formatted
     * creation time.
     */
    class ConsultantMessageViewHolder extends MessageViewHolder<ItemConsultantMessageBinding> {
        ConsultantMessageViewHolder(ItemConsultantMessageBinding binding) {
            super(binding);
        }

        @Override
        void bindData(IChatMessage message) {
            super.bindData(message);
            mItemChatMessageBinding.setMessageContent(message.getContent());
            String formattedTime = DateHelper.formatDate(itemView.getContext(),message.getCreatedAt().toDate());
            mItemChatMessageBinding.setMessageCreatedAt(formattedTime);
        }
    }

    /**
     * Shows a link preview with a title, description, image and open button, and loads the data
     * from the linked page itself when the message has none; the holder tracks one fetch at a
     * time.
     */
    class OpenGraphMessageViewHolder extends MessageViewHolder<ItemOpengraphMessageBinding> {

        /**
         * The fetch started by the latest bind, kept so that a rebind can cancel it.
         */
        private AsyncTaskOpengraph mAsyncTaskOpengraph = null;

        OpenGraphMessageViewHolder(ItemOpengraphMessageBinding binding) {
            super(binding);
        }

        @Override
        void bindData(IChatMessage message) {
            super.bindData(message);

            // RecyclerView reuses holders, so a fetch started for an earlier message is cancelled
            // before the new bind; a cancelled AsyncTask runs onCancelled instead of
            // onPostExecute, so its result never reaches this row.
            if (mAsyncTaskOpengraph != null) {
                mAsyncTaskOpengraph.cancel(true);
                mAsyncTaskOpengraph = null;
            }

            // Clears everything an earlier message may have set, so a recycled row shows the
            // placeholder image and no stale title, description or open button while new data
            // loads.
            mItemChatMessageBinding.buttonPreview.setVisibility(View.GONE);
            mItemChatMessageBinding.buttonPreview.setOnClickListener(null);
            mItemChatMessageBinding.imagePreview.setImageResource(R.drawable.image_preview);
            mItemChatMessageBinding.titlePreview.setText("");
            mItemChatMessageBinding.desctiptionPreview.setText("");

            String formattedTime = DateHelper.formatDate(itemView.getContext(),message.getCreatedAt().toDate());
            mItemChatMessageBinding.messageChatTime.setText(formattedTime);

            OpenGraph openGraph = message.getOpenGraph();

            // A stored preview is shown directly with no network work; a fetch starts only when
            // the message has no preview and its content passes the URL check.
            if (openGraph != null) {
                showOpenGraph(openGraph);
            } else {
                String linkUrl = message.getContent();

                if (!TextUtils.isEmpty(linkUrl)) {
                    if (TextHelper.IsValidUrl(linkUrl)) {
                        try {
                            // The job carries the message id along with the URL, so the result can
                            // be reported for the right message even though the task finishes
                            // later.
                            JobOpenGraph<String> param = new JobOpenGraph<>();
                            param.id = message.getId();
                            param.content = linkUrl;

                            mAsyncTaskOpengraph = new AsyncTaskOpengraph();
                            mAsyncTaskOpengraph.execute(param);

                        } catch (Exception e) {
                            // If the task cannot be started, the row falls back to showing the raw
                            // link text.
                            hideLoader();
                            mItemChatMessageBinding.setMessageContent(linkUrl);
                        }
                    } else {
                        // Content that fails the URL check is shown as plain text without a
                        // preview.
                        hideLoader();
                        mItemChatMessageBinding.setMessageContent(linkUrl);
                    }
                } else {
                    // Empty content leaves the message body empty and the loader hidden.
                    hideLoader();
                    mItemChatMessageBinding.setMessageContent("");
                }
            }
        }

        /**
         * Checks for a null binding or loader view before changing visibility; hideLoader below
         * does the same.
         */
        protected void showLoader() {
            if (mItemChatMessageBinding != null && mItemChatMessageBinding.loader != null) {
                mItemChatMessageBinding.loader.setVisibility(View.VISIBLE);
            }
        }

        protected void hideLoader() {
            if (mItemChatMessageBinding != null && mItemChatMessageBinding.loader != null) {
                mItemChatMessageBinding.loader.setVisibility(View.GONE);
            }
        }

        /**
         * Fills the preview views from an Open Graph object; it hides the loader first, so it
         * serves both bindData and the end of a fetch.
         */
        protected void showOpenGraph(final OpenGraph openGraph) {
            hideLoader();

            if (openGraph != null) {
                if (mItemChatMessageBinding != null) {
                    mItemChatMessageBinding.titlePreview.setText(openGraph.title);

                    mItemChatMessageBinding.desctiptionPreview.setText(openGraph.description);

                    final Context context = mItemChatMessageBinding.getRoot().getContext();

                    if (context != null) {
                        // The open button appears only when the preview's url passes the URL
                        // check; bindData hid it beforehand, so an invalid or missing url leaves
                        // it hidden.
                        if (TextHelper.IsValidUrl(openGraph.url)) {
                            mItemChatMessageBinding.buttonPreview.setVisibility(View.VISIBLE);
                            mItemChatMessageBinding.buttonPreview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The bottom-sheet web view needs a fragment manager, so the
                                    // tap does nothing when the row's context is not an
                                    // AppCompatActivity.
                                    if (context instanceof AppCompatActivity) {
                                        AppCompatActivity appCompatActivity = (AppCompatActivity) context;

                                        WebViewBottomSheetDialogFragment webViewBottomSheetDialogFragment = WebViewBottomSheetDialogFragment.create(openGraph.url);
                                        webViewBottomSheetDialogFragment.show(appCompatActivity.getSupportFragmentManager(), "WebViewBottomSheetDialogFragment");
                                    }
                                }
                            });
                        }
                    }

                    // The first image becomes the thumbnail, loaded by Glide with the placeholder
                    // drawable shown until it arrives.
                    if (context != null && openGraph.images != null && !openGraph.images.isEmpty() ) {
                        String imageUrl = openGraph.images.get(0).url;

                        Glide.with(context).load(imageUrl).placeholder(R.drawable.image_preview).into(mItemChatMessageBinding.imagePreview);

                        mItemChatMessageBinding.imagePreview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap opens the full-screen viewer at position 0 with every
                                // image whose url passes the check, in list order; null entries
                                // are skipped, so images [a, null, b] give the viewer [a, b].
                                final ArrayList<String> images = new ArrayList<String>();
                                for (OpenGraphImage image : openGraph.images) {
                                    if (image != null && TextHelper.IsValidUrl(image.url)) {
                                        images.add(image.url);
                                    }
                                }

                                // Any exception while starting the viewer is caught and ignored,
                                // so the tap then has no effect.
                                try {
                                    Intent intent = new Intent(context, FullScreenImageViewActivity.class);
                                    intent.putExtra("URI_LIST_DATA", images);
                                    intent.putExtra("IMAGE_FULL_SCREEN_CURRENT_POS", 0);
                                    context.startActivity(intent);
                                }catch (Exception ex) {}
                            }
                        });
                    } else {
                        // Without images, the click listener left by a previous bind is removed.
                        mItemChatMessageBinding.imagePreview.setOnClickListener(null);
                    }
                }
            }
        }

        /**
         * Fetches and parses the linked page off the main thread; onPreExecute and onPostExecute
         * run on the main thread and touch this holder's views.
         */
        public class AsyncTaskOpengraph extends AsyncTask<JobOpenGraph, Void, JobOpenGraph> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                showLoader();
            }

            @Override
            protected JobOpenGraph doInBackground(JobOpenGraph[] datas) {
                try {
                    if (datas != null && datas.length > -1) {
                        JobOpenGraph data = datas[0];

                        if (data != null && data.content != null && data.content instanceof String) {
                            String linkUrl = (String) data.content;

                            if (!TextUtils.isEmpty(linkUrl)) {
                                if (TextHelper.IsValidUrl(linkUrl)) {
                                    OpenGraph openGraph = new OpenGraph();
                                    String messageId = data.id;

                                    // A blocking HTTP GET, which can run here because
                                    // doInBackground is off the main thread.
                                    Document doc = Jsoup.connect(linkUrl).get();
                                    if (doc != null) {
                                        openGraph.title = doc.title();
                                        // Selects the meta tags whose property attribute starts
                                        // with og:, in document order.
                                        Elements metaOgTags = doc.select("meta[property^=og:]");
                                        if (metaOgTags != null) {
                                            for(Element element : metaOgTags) {

                                                if (element != null) {
                                                    String property = element.attr("property");
                                                    String content = element.attr("content");
                                                    // Tags with empty content are ignored, so an empty
                                                    // og:title does not wipe out the page title.
                                                    if (!TextUtils.isEmpty(content)) {
                                                        // For a repeated title, description, url or type tag
                                                        // the last one wins, while each valid og:image is
                                                        // appended, so two og:image tags give two images in
                                                        // page order.
                                                        switch (property) {
                                                            case "og:title": {
                                                                openGraph.title = content;
                                                            } break;
                                                            case "og:description": {
                                                                openGraph.description = content;
                                                            } break;
                                                            case "og:url": {
                                                                if (TextHelper.IsValidUrl(content))
                                                                    openGraph.url = content;
                                                            } break;
                                                            case "og:type" : {
                                                                openGraph.type = content;
                                                            } break;
                                                            case "og:image" : {
                                                                if (TextHelper.IsValidUrl(content))
                                                                    openGraph.images.add(new OpenGraphImage(content));
                                                            } break;
                                                            default: { } break;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Fall back to the first image on the page
                                        boolean imagesEmpty = openGraph.images == null || openGraph.images.isEmpty();
                                        if (imagesEmpty) {
                                            // absUrl resolves a relative src against the page's
                                            // address, so the stored image URL is absolute.
                                            Element image = doc.select("img").first();
                                            if (image != null) {
                                                String imgSrc = image.absUrl("src");
                                                if (TextHelper.IsValidUrl(imgSrc)) {
                                                    // Replaces the list with a new one that holds just
                                                    // this fallback image.
                                                    openGraph.images = new ArrayList<>();
                                                    openGraph.images.add(new OpenGraphImage(imgSrc));
                                                }
                                            }
                                        }
                                    }

                                    JobOpenGraph<OpenGraph> result = new JobOpenGraph<>();
                                    result.id = messageId;
                                    result.content = openGraph;
                                    return result;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A network or parse failure ends in a null result, so the row falls back to
                    // the link text.
                    Log.d("OPEN GRAPH", String.valueOf(e.getMessage()));
                }
                return null;
            }

            /**
             * Runs on the main thread with the task's result; a non-null preview is reported to
             * the listener with its message id and then shown in the row.
             */
            @Override
            protected void onPostExecute(JobOpenGraph result) {
                super.onPostExecute(result);
                if (result != null) {
                    if (result.content != null) {
                        String messageId = result.id;
                        OpenGraph openGraph = (OpenGraph) result.content;

                        if (openGraph != null) {
                            mListener.retrieveOpenGraph(messageId,openGraph);
                        }

                        showOpenGraph(openGraph);
                    }
                } else {
                    // A failed fetch shows the message's own text; mMessage still matches the
                    // task's message, because a rebind cancels the task first.
                    mItemChatMessageBinding.setMessageContent(mMessage.getContent());
                }
                // The loader is hidden on every outcome.
                hideLoader();
            }
        }

        /**
         * Pairs a message id with a payload: a String URL going into the task and an OpenGraph
         * coming out.
         */
        class JobOpenGraph<T> {
            public String id = "";
            public T content = null;
        }
    }

}
