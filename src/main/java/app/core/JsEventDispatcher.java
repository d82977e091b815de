/*
 * Puts several unrelated callback roles behind one object, whose behaviour depends on a kind code
 * and two untyped slots, webView and extra, set by the constructors. Depending on the caller, the
 * slots hold a JsWebView and an action name for JSON events (onError, onScreenInfoChanged,
 * onSizeChanged, onStateChanged), a registry and a source for unsubscribing, a context provider
 * and an options factory for building an AdLoader, or handlers for failures and payloads. Each
 * method casts the slots to the type it needs, so a dispatcher must be built with slot contents
 * that match the methods later called on it; a mismatch surfaces as a ClassCastException.
 */
package app.core;

import android.content.Context;

import java.util.Objects;

import collect.Collector;
import datasource.AppLogger;
import datasource.Defaults;
import datasource.FailureHandler;
import datasource.FailureListener;
import datasource.IgnoredTarget;
import datasource.JsEventTarget;
import datasource.JsWebView;
import datasource.Mapper;
import datasource.ObjectSink;
import datasource.Options;
import datasource.PayloadHandler;
import datasource.Provider;
import datasource.Receiver;
import datasource.SplitIterable;
import datasource.TargetDispatcher;
import inject.ViewFactory;
import loader.AdLoader;
import loader.AdOptions;
import loader.ContextProvider;
import operations.Operation;
import operations.OperationSource;
import operations.UnsubscribeListener;
import registry.Registry;
import collections.CollectionUtils;
import wrappers.CallableWrapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation of several callbacks; {@code kind} selects the behaviour.
 */
public class JsEventDispatcher implements FailureListener, TargetDispatcher, ObjectSink, UnsubscribeListener, ViewFactory {
    /**
     * Removes the operation source held in webView from the registry's pending set; the operation
     * passed in is not consulted.
     */
    @Override
    public final void onUnsubscribe(Operation operation) {
        ((Registry) this.extra).pendingSources.remove((OperationSource) this.webView);
    }

    @Override
    public final void dispatchTo(Object o) {
        // Kind 4 forwards the two string slots, webView first and then extra, to the receiver.
        switch (this.kind) {
            case 4:
                ((Receiver) o).receive((String) this.webView, (String) this.extra);
                return;
            default:
                // Other kinds only check the argument's type.
                IgnoredTarget ignored = (IgnoredTarget) o;
                return;
        }
    }

    /**
     * Goes through the Mapper constructor, so the result has kind 6, the wrapper as extra and
     * Defaults.INSTANCE as webView.
     */
    public static JsEventDispatcher wrap(Provider provider) {
        return new JsEventDispatcher(new CallableWrapper(provider, 8));
    }

    @Override
    public final void onFailure(Throwable th) {
        // Only kind 3 reacts, by calling the handler in extra; the throwable is not passed on, and
        // other kinds ignore the failure.
        switch (this.kind) {
            case 3:
                ((FailureHandler) this.extra).handleFailure();
                return;
            default:
                return;
        }
    }

    @Override
    public final Object createView() {
        // Builds a loader from the context in webView and the options made by the factory in
        // extra; the cast fails if the factory returns anything other than AdOptions.
        Context context = ((ContextProvider) this.webView).getContext();
        Object options = ((ViewFactory) this.extra).createView();
        return new AdLoader(context, (AdOptions) options);
    }

    public final void dispatchError(String str) {
        try {
            // The payload pairs the message with the action name held in extra, for example
            // {"message":"timeout","action":"load"}.
            JSONObject put = new JSONObject().put("message", str).put("action", (String) this.extra);
            JsEventTarget jsWebView = (JsWebView) this.webView;
            // Unlike the other dispatch methods, this one skips dispatch without error when
            // webView is null.
            if(jsWebView != null) {
                jsWebView.dispatchEvent("onError", put);
            }
        } catch(JSONException e) {
            AppLogger.error("Error occurred while dispatching error event.", e);
        }
    }

    /**
     * The float density is sent as a double, which JSONObject.put accepts; a JSONException is
     * logged and not rethrown, as in the sibling dispatch methods.
     */
    public final void dispatchScreenInfo(int width, int height, int maxSizeWidth, int maxSizeHeight, float density, int rotation) {
        try {
            ((JsWebView) this.webView).dispatchEvent("onScreenInfoChanged", new JSONObject().put("width", width).put("height", height).put("maxSizeWidth", maxSizeWidth).put("maxSizeHeight", maxSizeHeight).put("density", (double) density).put("rotation", rotation));
        } catch(JSONException e) {
            AppLogger.error("Error occurred while obtaining screen information.", e);
        }
    }

    public final void dispatchSizeChanged(int x, int y, int width, int height) {
        try {
            ((JsWebView) this.webView).dispatchEvent("onSizeChanged", new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height));
        } catch(JSONException e) {
            AppLogger.error("Error occurred while dispatching size change.", e);
        }
    }

    public final void dispatchStateChanged(String str) {
        try {
            ((JsWebView) this.webView).dispatchEvent("onStateChanged", new JSONObject().put("state", str));
        } catch(JSONException e) {
            AppLogger.error("Error occurred while dispatching state change.", e);
        }
    }

    /**
     * kind selects the branch in dispatchTo, onFailure and dispatchPayload; the other methods
     * ignore it.
     */
    public final int kind;
    public final Object extra;
    public final Object webView;

    /**
     * Wraps the sequence together with this dispatcher in a SplitIterable; requireNonNull rejects
     * a null sequence immediately.
     */
    public final Iterable split(CharSequence charSequence) {
        Objects.requireNonNull(charSequence);
        return new SplitIterable(this, charSequence);
    }

    /**
     * Here webView is the second argument and extra the third; the first argument is not kept.
     */
    public JsEventDispatcher(Object unused, Object webView, Object extra, int kind) {
        this.kind = kind;
        this.webView = webView;
        this.extra = extra;
    }

    @Override
    public final void dispatchPayload(Object o) {
        // Kind 3 hands the payload to the handler in webView; any other kind treats the payload as
        // the web view and fires the event named by webView with the options in extra.
        switch (this.kind) {
            case 3:
                ((PayloadHandler) this.webView).accept(o);
                return;
            default:
                ((JsWebView) o).dispatchEventWithOptions((String) this.webView, (Options) this.extra);
                return;
        }
    }

    /**
     * Argument order differs from the other constructors: extra comes first and webView second.
     */
    public JsEventDispatcher(Object extra, Object webView, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.webView = webView;
    }

    /**
     * Stores webView, extra and kind in the order given.
     */
    public JsEventDispatcher(Object webView, Object extra, int kind, androidx.fragment.app.q_2 marker) {
        this.kind = kind;
        this.webView = webView;
        this.extra = extra;
    }

    public JsEventDispatcher(Mapper mapper) {
        this.kind = 6;
        this.extra = mapper;
        this.webView = Defaults.INSTANCE;
    }

    /**
     * Uses the extra-first constructor, so the Collector lands in extra and the CollectionUtils in
     * webView, with kind 0.
     */
    public static JsEventDispatcher createDefault() {
        return new JsEventDispatcher(new Collector(), new CollectionUtils(), 0);
    }
}
