/*
 * Binds the home my-page screen. It exposes the layouts, images, texts, switch, scroll view and
 * nested button binding behind the banner, shop, rank, reserve, news, coupon, settings, header,
 * menu, login, profile, notification and footer sections. The constructor receives sixty-four
 * views in layout order and keeps 37 of them as public final fields; the arrows, most titles and
 * several images and captions are passed in and then dropped. A subclass supplies setViewModel for
 * a ReserveListTask, and inflate builds an instance from the my-page fragment layout.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveListTask;

public abstract class HomeMypageBinding extends ViewDataBinding {
    
    /**
     * Each of the four entry rows (banner, shop, rank, reserve) exposes only its layout and image;
     * its arrow and title are not kept.
     */
    @NonNull
    public final ConstraintLayout bannerLayout;
    
    @NonNull
    public final ImageView bannerImage;
    
    @NonNull
    public final ConstraintLayout shopLayout;
    
    @NonNull
    public final ImageView shopImage;
    
    @NonNull
    public final ConstraintLayout rankLayout;
    
    @NonNull
    public final ImageView rankImage;
    
    @NonNull
    public final ConstraintLayout reserveLayout;
    
    @NonNull
    public final ImageView reserveImage;
    
    /**
     * The news block exposes its layout and body only, while its header image, image, title and
     * date stay unreachable.
     */
    @NonNull
    public final ConstraintLayout newsLayout;
    
    @NonNull
    public final TextView newsBody;
    
    /**
     * The single news item exposes its layout, date and body; its image and title are dropped.
     */
    @NonNull
    public final ConstraintLayout newsItemLayout;
    
    @NonNull
    public final TextView newsItemDate;
    
    @NonNull
    public final TextView newsItemBody;
    
    @NonNull
    public final ConstraintLayout couponLayout;
    
    /**
     * Only the coupon's date and caption texts are reachable, not its image or title.
     */
    @NonNull
    public final TextView couponDate;
    
    @NonNull
    public final TextView couponCaption;
    
    /**
     * Only the settings container is kept; its image and title are dropped.
     */
    @NonNull
    public final ConstraintLayout settingLayout;
    
    /**
     * The header keeps its image and both texts; the background image passed to the constructor is
     * not stored.
     */
    @NonNull
    public final ImageView headerImage;
    
    @NonNull
    public final TextView headerTitle;
    
    @NonNull
    public final TextView headerSubtitle;
    
    @NonNull
    public final ConstraintLayout menuLayout;
    
    @NonNull
    public final TextView menuTitle;
    
    @NonNull
    public final View menuDivider;
    
    /**
     * The login section keeps its title, message, note and button; its subtitle is dropped.
     */
    @NonNull
    public final ConstraintLayout loginLayout;
    
    @NonNull
    public final TextView loginTitle;
    
    @NonNull
    public final TextView loginMessage;
    
    /**
     * Held as a nested binding rather than a view, so the button's own views are reached through
     * it.
     */
    @NonNull
    public final ButtonTextBinding loginButton;
    
    @NonNull
    public final TextView loginNote;
    
    @NonNull
    public final ConstraintLayout noNetworkLayout;
    
    /**
     * Only the profile container is kept; the profile image, name and caption passed in are not.
     */
    @NonNull
    public final ConstraintLayout profileLayout;
    
    @NonNull
    public final ConstraintLayout notifyLayout;
    
    @NonNull
    public final TextView notifyTitle;
    
    /**
     * The page's only toggle; the notification caption next to it is not stored.
     */
    @NonNull
    public final SwitchCompat notifySwitch;
    
    /**
     * Only the footer container is kept; the footer image, title and caption are dropped.
     */
    @NonNull
    public final ConstraintLayout footerLayout;
    
    /**
     * The whole page's scrolling container, exposed so callers can scroll or reset the page.
     */
    @NonNull
    public final ScrollView scrollView;
    
    @NonNull
    public final TextView versionText;
    
    @NonNull
    public final TextView footerText;
    
    /**
     * Arguments follow the layout's view order, so a subclass must pass them in exactly this
     * sequence; swapping two views of the same type would still compile but bind the wrong views.
     */
    protected HomeMypageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bannerLayout
        , ImageView bannerImage
        , ImageView bannerArrow
        , TextView bannerTitle
        , ConstraintLayout shopLayout
        , ImageView shopImage
        , ImageView shopArrow
        , TextView shopTitle
        , ConstraintLayout rankLayout
        , ImageView rankImage
        , ImageView rankArrow
        , TextView rankTitle
        , ConstraintLayout reserveLayout
        , ImageView reserveImage
        , ImageView reserveArrow
        , TextView reserveTitle
        , ImageView newsHeaderImage
        , ConstraintLayout newsLayout
        , ImageView newsImage
        , TextView newsTitle
        , TextView newsDate
        , TextView newsBody
        , ConstraintLayout newsItemLayout
        , ImageView newsItemImage
        , TextView newsItemTitle
        , TextView newsItemDate
        , TextView newsItemBody
        , ConstraintLayout couponLayout
        , ImageView couponImage
        , TextView couponTitle
        , TextView couponDate
        , TextView couponCaption
        , ConstraintLayout settingLayout
        , ImageView settingImage
        , TextView settingTitle
        , ImageView headerImage
        , ImageView headerBackground
        , TextView headerTitle
        , TextView headerSubtitle
        , ConstraintLayout menuLayout
        , TextView menuTitle
        , View menuDivider
        , ConstraintLayout loginLayout
        , TextView loginTitle
        , TextView loginSubtitle
        , TextView loginMessage
        , ButtonTextBinding loginButton
        , TextView loginNote
        , ConstraintLayout noNetworkLayout
        , ConstraintLayout profileLayout
        , ImageView profileImage
        , TextView profileName
        , TextView profileCaption
        , ConstraintLayout notifyLayout
        , TextView notifyTitle
        , SwitchCompat notifySwitch
        , TextView notifyCaption
        , ConstraintLayout footerLayout
        , ImageView footerImage
        , TextView footerTitle
        , TextView footerCaption
        , ScrollView scrollView
        , TextView versionText
        , TextView footerText
    ) {
        // The base class gets only the component, root and local field count; the views are stored
        // by the assignments that follow.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerLayout = bannerLayout;
        this.bannerImage = bannerImage;
        this.shopLayout = shopLayout;
        this.shopImage = shopImage;
        this.rankLayout = rankLayout;
        this.rankImage = rankImage;
        this.reserveLayout = reserveLayout;
        this.reserveImage = reserveImage;
        this.newsLayout = newsLayout;
        this.newsBody = newsBody;
        this.newsItemLayout = newsItemLayout;
        this.newsItemDate = newsItemDate;
        this.newsItemBody = newsItemBody;
        this.couponLayout = couponLayout;
        this.couponDate = couponDate;
        this.couponCaption = couponCaption;
        this.settingLayout = settingLayout;
        this.headerImage = headerImage;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.menuLayout = menuLayout;
        this.menuTitle = menuTitle;
        this.menuDivider = menuDivider;
        this.loginLayout = loginLayout;
        this.loginTitle = loginTitle;
        this.loginMessage = loginMessage;
        this.loginButton = loginButton;
        this.loginNote = loginNote;
        this.noNetworkLayout = noNetworkLayout;
        this.profileLayout = profileLayout;
        this.notifyLayout = notifyLayout;
        this.notifyTitle = notifyTitle;
        this.notifySwitch = notifySwitch;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.versionText = versionText;
        this.footerText = footerText;
    }
    
    /**
     * A subclass decides how the ReserveListTask is stored and bound.
     */
    public abstract void setViewModel(ReserveListTask viewModel);
    
    @NonNull
    public static HomeMypageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static HomeMypageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If the fragment layout inflates to another binding type, the cast throws
        // ClassCastException.
        return (HomeMypageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_mypage, root, attachToRoot, component);
    }
}
