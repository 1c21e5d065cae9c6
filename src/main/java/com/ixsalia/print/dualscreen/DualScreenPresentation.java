/*
 * Shows a customer-facing layout on a second display through an Android Presentation. The
 * constructor stores a weak static reference to itself, inflates the layout and looks up its child
 * views through PresentationViews.create, wraps those views in a PresentationController, and then
 * fills in the starting texts. The views must exist before the controller and initContent run,
 * because both read the view fields. Stopping the presentation clears the set of Rx disposables it
 * holds.
 */
package com.ixsalia.print.dualscreen;

import android.annotation.TargetApi;
import android.app.Presentation;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixsalia.infrastructure.R;
import com.ixsalia.ui.ThemeHelper;
import com.ixsalia.ui.container.PrinterTextItem;
import com.ixsalia.ui.container.ViewBinder;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

@TargetApi(17)
public class DualScreenPresentation extends Presentation {

    /**
     * Each new presentation replaces this reference, and the weak reference does not keep a
     * dismissed presentation alive.
     */
    private static WeakReference<DualScreenPresentation> instanceRef;
    /**
     * clear() in onStop disposes what the set holds but leaves the set usable, so it can take new
     * subscriptions if the presentation is shown again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    public final PresentationViews views;
    private final PresentationController controller;

    @TargetApi(17)
    public DualScreenPresentation(Context context, Display display) {
        super(context, display);
        instanceRef = new WeakReference<>(this);
        // create() also installs the inflated root as the window content, so the window already
        // has its views when it is shown.
        this.views = PresentationViews.create(getWindow());

        controller = new PresentationController(getContext(), views);

        initContent();
    }

    @TargetApi(17)
    private void initContent() {
        // The amount label starts blank; only the left-hand captions of the discount and deduction
        // rows get text here.
        views.amountLabel.setText("");

        views.discountContainer.leftText.getView().setText(getContext().getString(R.string.print_content_discount));
        views.deductionContainer.leftText.getView().setText(getContext().getString(R.string.print_content_point_deduction));

        // Both right-hand values use the same main text colour, read from resources on each
        // construction.
        views.deductionContainer.rightText.getView().setTextColor(getResources().getColor(R.color.text_main_black));
        views.discountContainer.rightText.getView().setTextColor(getResources().getColor(R.color.text_main_black));
    }

    @Override
    protected void onStop() {
        super.onStop();
        disposables.clear();
    }

    /**
     * Holds direct references to every widget in the layout, looked up once so later updates need
     * no further searches.
     */
    public static class PresentationViews implements PresentationController.Listener {
        static final int layoutRes = R.layout.layout_dual_screen_presentation;
        /**
         * These rows are built from an id only and are attached to real views later, by
         * bindContainer in the constructor.
         */
        public PrinterTextItem discountContainer = new PrinterTextItem(R.id.layout_discount);
        public PrinterTextItem deductionContainer = new PrinterTextItem(R.id.layout_deduction);
        public View rootView;

        public TextView storeName;
        public ImageView storeLogo;
        public ImageView icon;
        public ViewGroup productsLayout;
        public ListView listView;

        public ViewGroup amountLayout;
        public TextView amountLabel;
        public TextView amountText;
        public TextView changeText;

        public View finishBanner;
        public ImageView playerIcon;
        public TextView emptyText;
        public ViewFlipper switcher;
        public TextView hintText;
        public ImageView lowerIcon;
        public ImageView upperIcon;
        public TextView actualPayText;

        public TextView memberCardText;
        public TextView memberNameText;
        public TextView memberPointLabel;
        public TextView memberPointText;
        public TextView memberPhoneText;
        public TextView memberBalanceLabel;
        public TextView memberBalanceText;
        public TextView memberDiscountText;
        public TextView memberLevelText;
        public TextView memberDiscountAmountLabel;
        public ImageView memberAvatar;
        public TextView memberDiscountAmountText;

        /**
         * Expects rootView to be inflated from layoutRes already; each cast throws
         * ClassCastException if the layout gives a view of another type under that id.
         */
        public PresentationViews(View rootView) {
            this.rootView = rootView;


            storeName = (TextView) ThemeHelper.findView(rootView, R.id.storeName);
            storeLogo = (ImageView) ThemeHelper.findView(rootView, R.id.storeLogo);
            productsLayout = (ViewGroup) ThemeHelper.findView(rootView, R.id.layout_products);
            listView = (ListView) ThemeHelper.findView(rootView, R.id.lv);
            // bindContainer reads the rootView field, so rootView must be assigned before these
            // calls.
            bindContainer(discountContainer);
            bindContainer(deductionContainer);

            amountLayout = (ViewGroup) ThemeHelper.findView(rootView, R.id.layout_amount);
            amountLabel = (TextView) ThemeHelper.findView(rootView, R.id.tv_amount_label);
            amountText = (TextView) ThemeHelper.findView(rootView, R.id.tv_amount);
            changeText = (TextView) ThemeHelper.findView(rootView, R.id.tv_change);

            finishBanner = ThemeHelper.findView(rootView, R.id.finish_banner);
            playerIcon = (ImageView) ThemeHelper.findView(rootView, R.id.iv_player);
            emptyText = (TextView) ThemeHelper.findView(rootView, R.id.tv_empty);
            switcher = (ViewFlipper) ThemeHelper.findView(rootView,R.id.switcher);
            hintText = (TextView) ThemeHelper.findView(rootView,R.id.tv_hint);
            lowerIcon = (ImageView) ThemeHelper.findView(rootView,R.id.iv_lower);
            upperIcon = (ImageView) ThemeHelper.findView(rootView,R.id.iv_upper);
            actualPayText = (TextView) ThemeHelper.findView(rootView, R.id.tv_actual_pay);
            icon = (ImageView) ThemeHelper.findView(rootView,R.id.iv);


            // The member fields are searched for inside the member section's subtree rather than
            // from the root, so those ids are only resolved within that group.
            ViewGroup memberLayout = (ViewGroup) ThemeHelper.findView(rootView, R.id.layout_member);
            memberAvatar = (ImageView) ThemeHelper.findView(memberLayout, R.id.iv_member_avatar);
            memberCardText = (TextView) ThemeHelper.findView(memberLayout, R.id.tv_member_card);
            memberNameText = (TextView) ThemeHelper.findView(memberLayout, R.id.tv_member_name);
            memberPointLabel = (TextView) ThemeHelper.findView(memberLayout, R.id.tv_member_point_label);
            memberPointText = (TextView) ThemeHelper.findView(memberLayout, R.id.tv_member_point);
            memberPhoneText = (TextView) ThemeHelper.findView(memberLayout, R.id.tv_member_phone);
            memberBalanceLabel = (TextView) ThemeHelper.findView(memberLayout, R.id.tv_member_balance_label);
            memberBalanceText = (TextView) ThemeHelper.findView(memberLayout, R.id.tv_member_balance);
            memberDiscountText = (TextView) ThemeHelper.findView(memberLayout, R.id.tv_member_discount);
            memberLevelText = (TextView) ThemeHelper.findView(memberLayout, R.id.tv_member_level);
            memberDiscountAmountLabel = (TextView) ThemeHelper.findView(memberLayout, R.id.tv_member_discount_amount_label);
            memberDiscountAmountText = (TextView) ThemeHelper.findView(memberLayout, R.id.tv_member_discount_amount);
        }

        /**
         * Finds the view whose id the container carries and hands it to the container's init, so
         * the container updates that view.
         */
        private void bindContainer(ViewBinder container) {
            container.init(ThemeHelper.findView(rootView, container.getId()));
        }

        public static PresentationViews create(Window window){
            // The window's context is used so that inflation takes the presentation display's
            // resources; with a null parent, the root's layout_ attributes get no parent params.
            View rootView = LayoutInflater.from(window.getContext()).inflate(layoutRes, null);
            final PresentationViews views = new PresentationViews(rootView);
            window.setContentView(views.rootView);

            return views;
        }

    }

    /**
     * 控制双屏的逻辑
     */
    public static class PresentationController {
        private int lastIndex = -1;
        private boolean flag = false;
        private Handler handler = null;
        private Context context;
        private final PresentationViews views;

        public PresentationController(Context context, PresentationViews views) {
            this.context = context;
            this.views = views;
            // A Handler made with the no-argument constructor is bound to the calling thread's
            // Looper, so the controller must be built on a thread that has one, which here is the
            // thread constructing the presentation.
            handler = new Handler();
        }

        interface Listener {
        }

    }
}
