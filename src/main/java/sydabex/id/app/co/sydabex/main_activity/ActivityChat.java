/*
 * Shows the chat for one user and transaction. onCreate reads the "userid", "transactionid" and
 * "store" extras, shows the store name and asks ChatController for the chat room id; that answer
 * then starts loading page 1 of the room's messages into a reverse-ordered RecyclerView. Sending
 * posts the edit field's text to the room and reloads page 1 on success. When the
 * PaginationScrollListener asks for more, later pages are fetched after a one-second delay and
 * appended to the current adapter. The paging fields are shared by the listener, initData and
 * loadNextPage, and the room lookup must set room_chat_id before sending or paging use it.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import carbon.widget.ConstraintLayout;
import carbon.widget.EditText;
import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.adapter.ChatAdapter;
import sydabex.id.app.co.sydabex.controllerClass.ChatController;
import sydabex.id.app.co.sydabex.interfaceHandler.ChatListHandlerInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.ChatRoomInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.modelData.DataChat;
import sydabex.id.app.co.sydabex.utitlity.ConvertorUtility;
import sydabex.id.app.co.sydabex.utitlity.PaginationScrollListener;

public class ActivityChat extends AppCompatActivity {

    @BindView(R.id.chat_recyler)
    RecyclerView chatRecyler;
    @BindView(R.id.btn_nav_back)
    AppCompatImageButton btnNavBack;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_transaction_id)
    TextView storeTransactionId;

    @BindView(R.id.action_bar)
    AppBarLayout actionBar;
    @BindView(R.id.chat_edit_field)
    EditText chatEditField;
    @BindView(R.id.text_box)
    RelativeLayout textBox;
    @BindView(R.id.btn_send)
    AppCompatImageButton btnSend;
    @BindView(R.id.send_box)
    RelativeLayout sendBox;
    @BindView(R.id.chat_box)
    ConstraintLayout chatBox;

    /**
     * Replaced by initData on each page-1 load; loadNextPage appends to whichever adapter is
     * current when its answer arrives.
     */
    public ChatAdapter chatAdapter;
    /**
     * Room id as text. It is null until the lookup in initChatRoomID succeeds, and the reload
     * after sending and loadNextPage both read it from here.
     */
    public String room_chat_id;


    /**
     * Paging state read by the scroll listener and written by initData and loadNextPage.
     * currentPage tracks the page being loaded or last loaded, and TOTAL_PAGES is the count that
     * came with page 1.
     */
    private static final int PAGE_START = 1;
    private int TOTAL_PAGES = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int currentPage = PAGE_START;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so that vector drawable resources can be
        // used while the layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_chat);
        // Must follow setContentView, because the bindings look up views in the inflated layout;
        // the storeName call below depends on it.
        ButterKnife.bind(this);
        Intent intent =getIntent();

        System.out.println("nilai intennya adalah "+intent.getStringExtra("userid")+"transaction id"+intent.getStringExtra("transactionid"));
        storeName.setText(getIntent().getStringExtra("store"));

        /**** start get chat ID *******/
        initChatRoomID(intent.getStringExtra("userid"),intent.getStringExtra("transactionid"));





    }
    /**
     * Asks for page "1" of the given room and passes the messages and their page count to
     * initData, which rebuilds the list; an error leaves the list unchanged.
     */
    public void initChatListDataByRoomID(String  chat_room_id){
        ChatController chatController = new ChatController(this,this);
        chatController.doGetListChatByID(chat_room_id, "1", new ChatListHandlerInterface() {
            @Override
            public void onSuccess(final JSONArray dataChat, final int pagination) {
                initData(dataChat,pagination);

            }

            @Override
            public void onError(String message) {
            }
        });
    }
    /**
     * Chains the two lookups: the room id is stored first and only then is page 1 requested, so
     * room_chat_id is set before any later send or paging uses it. A null Integer would become the
     * text "null" through String.valueOf.
     */
    public void initChatRoomID(String user_id,String transaction_id){
        ChatController chatController = new ChatController(this,this);
        chatController.doGetChatID(user_id, transaction_id, new ChatRoomInterface() {
            @Override
            public void onSuccess(final Integer chat) {
                System.out.println("isi data chat nya "+chat);
                room_chat_id = String.valueOf(chat);

                initChatListDataByRoomID(room_chat_id);
            }

            @Override
            public void onError(String message) {
            }
        });
    }
    @OnClick(R.id.btn_nav_back)
    public void didTapNavBack() {
        onBackPressed();

    }


    /**
     * Returns early when validate fails, so an empty field sends nothing; otherwise the message
     * goes to room_chat_id, which is null until the room lookup has answered.
     */
    @OnClick(R.id.btn_send)
    public void didTapSendChat() {
        if (!validate()) {
            return;
        }
        System.out.println("chat data "+room_chat_id);
        sendChatData(room_chat_id);


    }
    /**
     * Sends the field's current text to the given room. On success it clears the field and reloads
     * page 1 of room_chat_id, so the new message appears through a full rebuild of the list.
     */
    public void sendChatData(String chat_room_id){
        ChatController chatController = new ChatController(this,this);
        chatController.doSendByChatId(chat_room_id,chatEditField.getText().toString(), new LoginInterface() {
            @Override
            public void onSuccess(final String location) {

                // Cleared only on success, so the text stays in the field after a failed send.
                chatEditField.setText("");
                initChatListDataByRoomID(room_chat_id);

            }

            @Override
            public void onError(String message) {

            }
        });
    }
    /**
     * Sets an error on the field when its text is empty and clears any earlier error otherwise;
     * text made only of spaces passes, since only isEmpty is checked.
     */
    public boolean validate() {
        boolean valid = true;

        if (chatEditField.getText().toString().isEmpty()) {
            valid = false;
            chatEditField.setError("Chat field is still empty ");
        } else {
            chatEditField.setError(null);
        }


        return valid;
    }
    /**
     * totalPages is the total page count. A new adapter is built on each call, discarding
     * previously appended pages.
     */
    public void initData(JSONArray dataChat,Integer totalPages) {
        System.out.println("data voucher " +dataChat);
        System.out.println("page data " +totalPages);

        // Kept for getTotalPageCount and for the last-page test in loadNextPage. With totalPages
        // 3, isLastPage is false below and becomes true once page 3 has been appended.
        TOTAL_PAGES = totalPages;
        // Page 1 is loaded afresh, so paging starts again from it and stops at once for one page.
        currentPage = PAGE_START;
        isLastPage = currentPage >= TOTAL_PAGES;

        List<DataChat> data = new ArrayList<>();

        // A JSONException on one entry is printed and that entry is skipped, so the remaining
        // entries keep their order.
        for (int i =0;dataChat.length() > i;i++){
            try {
                JSONObject jsonObject = (JSONObject) dataChat.get(i);
                DataChat dataChatList = new DataChat();

                dataChatList.setIdChat(String.valueOf(ConvertorUtility.checkJsonToInt(jsonObject,"id")));
                dataChatList.setMessage(ConvertorUtility.checkJsonToString(jsonObject,"message"));
                dataChatList.setTime(ConvertorUtility.checkJsonToString(jsonObject,"time"));
                dataChatList.setType(ConvertorUtility.checkJsonToString(jsonObject,"type"));
                // Tipe 0 marks a "me" type, compared ignoring case, so "ME" also gives 0; any
                // other type gives 1.
                if (ConvertorUtility.checkJsonToString(jsonObject,"type").equalsIgnoreCase("me")){
                    dataChatList.setTipe(0);
                }else{
                    dataChatList.setTipe(1);
                }
                data.add(dataChatList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        chatAdapter = new ChatAdapter(this,data,this,this);
        chatRecyler.setHasFixedSize(true);
        // reverseLayout true puts item 0 at the bottom of the list, so the first entry of the JSON
        // array is drawn lowest and appended pages stack above it.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, true);
        chatRecyler.setLayoutManager(linearLayoutManager);
        chatRecyler.setItemAnimator(new DefaultItemAnimator());
        chatRecyler.setAdapter(chatAdapter);
        chatAdapter.notifyDataSetChanged();

        // The overrides below read the paging fields at call time, so changes made by initData and
        // loadNextPage steer the listener.
        chatRecyler.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Stays true until loadNextPage answers.
                isLoading = true;
                // With TOTAL_PAGES 3 and currentPage 1 this moves to page 2; once currentPage
                // equals TOTAL_PAGES it stays as it is.
                if(TOTAL_PAGES!=currentPage){
                    currentPage += 1;
                }



                System.out.println("nila current page "+currentPage);
                // The delay is posted on a Handler tied to the current thread's looper, and
                // currentPage is read when the Runnable runs, not when it is posted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage(String.valueOf(currentPage));
                    }
                }, 1000);
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }
    /**
     * page is the page number as text, sent unchanged to the controller.
     */
    private void loadNextPage(String page) {
        System.out.println("load page");
        ChatController chatController = new ChatController(this,this);
        // The page count that arrives with later pages is not read; TOTAL_PAGES keeps the value
        // set from page 1.
        chatController.doGetListChatByID(room_chat_id, page, new ChatListHandlerInterface() {
            @Override
            public void onSuccess(final JSONArray dataChat, int y) {
                System.out.println("data voucher " +dataChat);



                List<DataChat> data = new ArrayList<>();

                for (int i =0;dataChat.length() > i;i++){
                    try {
                        JSONObject jsonObject = (JSONObject) dataChat.get(i);
                        DataChat dataChatList = new DataChat();

                        dataChatList.setIdChat(String.valueOf(ConvertorUtility.checkJsonToInt(jsonObject,"id")));
                        dataChatList.setMessage(ConvertorUtility.checkJsonToString(jsonObject,"message"));
                        dataChatList.setTime(ConvertorUtility.checkJsonToString(jsonObject,"time"));
                        dataChatList.setType(ConvertorUtility.checkJsonToString(jsonObject,"type"));
                        if (ConvertorUtility.checkJsonToString(jsonObject,"type").equalsIgnoreCase("me")){
                            dataChatList.setTipe(0);
                        }else{
                            dataChatList.setTipe(1);
                        }
                        data.add(dataChatList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The footer is removed before addAll and is added back after it only while more
                // pages remain.
                chatAdapter.removeLoadingFooter();
                isLoading = false;

                chatAdapter.addAll(data);

                // Example with TOTAL_PAGES 3: after page 2 the footer returns, and after page 3
                // isLastPage turns true, which the listener reads through isLastPage().
                if (currentPage != TOTAL_PAGES) chatAdapter.addLoadingFooter();
                else isLastPage = true;


            }

            @Override
            public void onError(String message) {
                // The page is asked for again on the next scroll.
                currentPage -= 1;
                isLoading = false;
            }
        });

    }

    /**
     * Repeats the room lookup with this activity's own launch extras, not the broadcast's, so any
     * local "pushNotification" broadcast reloads page 1 and rebuilds the list.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extract data included in the Intent


            String message = intent.getStringExtra("message");
            String value2 = intent.getStringExtra("value2");

            System.out.println("nilai intennya adalah "+intent.getStringExtra("userid")+"transaction id"+intent.getStringExtra("transactionid"));
            /**** start get chat ID *******/
            initChatRoomID(getIntent().getStringExtra("userid"),getIntent().getStringExtra("transactionid"));


        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so only broadcasts sent while the screen
        // is resumed refresh it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("pushNotification"));
    }
    @Override
    public void onPause() {
        super.onPause();
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }
}
