/*
 * Hosts the app's single screen and drives the VPN permission handshake. onCreate restores saved
 * state, wires the navigation controller, navigator, dialog helper, back handling and Compose
 * content, then starts background coroutines. Launch intents feed the view model and navigator
 * through one-shot extras that are removed once read. startVpnConnection parks a profile in
 * pendingVpnProfile and asks the system for VPN consent. The result, or a direct call when consent
 * is already held, lands in onVpnPermissionResult, which posts a "connecting" notification and
 * starts the connection. The pending profile and last handled error survive recreation through the
 * saved-state bundle.
 */
package com.rennono.astrillvpn.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.VpnService;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;

import com.rennono.astrillvpn.R;
import com.rennono.astrillvpn.core.data.CrossProcessStateStore;

import java.util.Objects;

import unnamed.AboutDestination;
import unnamed.AccountDestination;
import unnamed.ActivityComponentHolder;
import unnamed.ActivityCoroutine;
import unnamed.ActivityEntryPoint;
import unnamed.ActivityHolder;
import unnamed.ActivitySetup;
import unnamed.ActivityUtils;
import unnamed.AppComponent;
import unnamed.AppComponentImpl;
import unnamed.AppPreferences;
import unnamed.AppearanceDestination;
import unnamed.AuthStartTask;
import unnamed.BackPressCallback;
import unnamed.BackgroundTask;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.BundleUtils;
import unnamed.Classes;
import unnamed.CommonUtils;
import unnamed.ComponentManager;
import unnamed.ComposableLambda;
import unnamed.ComposeContent;
import unnamed.ContentLambda;
import unnamed.ContextAvailableListener;
import unnamed.DarkModeDetector;
import unnamed.DelegateStateProvider;
import unnamed.Destination;
import unnamed.DialogActionHandler;
import unnamed.DialogDependencies;
import unnamed.DialogHelper;
import unnamed.DialogType;
import unnamed.EdgeToEdgeSetup;
import unnamed.Errors;
import unnamed.ExecutionContext;
import unnamed.ExtrasData;
import unnamed.ExtrasHolder;
import unnamed.FunctionRef;
import unnamed.HomeDestination;
import unnamed.InjectingViewModelFactory;
import unnamed.LazyInitializer;
import unnamed.LazyViewModel;
import unnamed.LocaleContext;
import unnamed.LoginDestination;
import unnamed.LogsDestination;
import unnamed.MainUiState;
import unnamed.MainViewModel;
import unnamed.ModelStore;
import unnamed.NavStateController;
import unnamed.NavigationEvent;
import unnamed.Navigator;
import unnamed.NotificationBuilder;
import unnamed.PendingDialog;
import unnamed.PermissionResultHandler;
import unnamed.PlatformUtils;
import unnamed.ProtocolsDestination;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.RetainedViewModel;
import unnamed.RetainedViewModelFactory;
import unnamed.SelectServerDestination;
import unnamed.ServerCatalog;
import unnamed.ServerDetailsDestination;
import unnamed.SettingsDestination;
import unnamed.SplitTunnelDestination;
import unnamed.StartupWarmer;
import unnamed.StartupWarmerTask;
import unnamed.StateCollector;
import unnamed.StateFlowImpl;
import unnamed.StateRegistry;
import unnamed.SupportDestination;
import unnamed.SynchronizedLazy;
import unnamed.Toasts;
import unnamed.Tracing;
import unnamed.TvMenuDestination;
import unnamed.TypeInfo;
import unnamed.UserSession;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewModelKeySet;
import unnamed.ViewModelOwner;
import unnamed.ViewModelScopes;
import unnamed.ViewModelUtils;
import unnamed.VpnConnector;
import unnamed.VpnController;
import unnamed.VpnDetector;
import unnamed.VpnProfile;
import unnamed.WebPageDestination;

public class MainActivity extends BaseActivity implements ComponentManager {

    /**
     * Assigned 0 in the static initializer below rather than at the declaration.
     */
    public static final int DEFAULT_CODE;

    /**
     * Bundle keys used only by onSaveInstanceState to write and onCreate to read, so both sides
     * must stay in sync.
     */
    private static final String KEY_PENDING_VPN_PROFILE = "com.rennono.astrillvpn.state.PENDING_VPN_PROFILE";
    private static final String KEY_LAST_HANDLED_VPN_ERROR = "com.rennono.astrillvpn.state.LAST_HANDLED_VPN_ERROR";

    /**
     * Set by startVpnConnection before consent is requested and cleared by onVpnPermissionResult,
     * so each profile is consumed at most once. It is also saved with the instance state, so a
     * consent result that arrives after the activity was recreated can still find its profile.
     */
    public VpnProfile pendingVpnProfile;

    /**
     * Returns null instead of throwing when the stored parcel cannot be unmarshalled, so a corrupt
     * bundle costs only the pending connect, not the whole onCreate.
     */
    public static VpnProfile restorePendingProfile(Bundle state) {
        try {
            return (VpnProfile) BundleUtils.getParcelable(state, KEY_PENDING_VPN_PROFILE, VpnProfile.class);
        } catch (BadParcelableException e) {
            TypeInfo type = Classes.kotlinClass(MainActivity.class);
            try {
                // The log call is itself guarded, so a logging failure can never turn this
                // recoverable case into a crash.
                Log.e("vpnapp", "[" + type.simpleName() + "] Failed to restore pending VPN profile from saved state", e);
            } catch (RuntimeException unused) {
            }
            return null;
        }
    }

    /**
     * appComponentLazy backs getAppComponent. scopeLazy supplies the ExecutionContext for the
     * coroutines started in onCreate and handleVpnConsentIntent. Both are built on first use.
     */
    public final SynchronizedLazy appComponentLazy;
    public final SynchronizedLazy scopeLazy;

    /**
     * Resolved on the first getMainViewModel call, using the producers passed in the constructor.
     */
    public final LazyViewModel mainViewModel;

    /**
     * These three fields stay null until onCreate assigns them. Their getters throw rather than
     * return null, so any use before onCreate fails loudly.
     */
    public DialogHelper dialogHelper;
    public NavStateController nav3Controller;
    public boolean isTelevision;
    public Navigator navigator;
    public String lastHandledVpnError;
    /**
     * True between onPause and onResume.
     */
    public boolean paused;
    public boolean statusFlag;

    /**
     * Created lazily by getComponent with double-checked locking. The field is volatile so a
     * thread that skips the lock still sees a fully built holder.
     */
    public volatile ActivityComponentHolder component;
    public final Object componentLock;
    public boolean componentInitialized;

    /**
     * Both launchers are registered in the constructor, before any lifecycle callback, so they are
     * ready when onCreate or startVpnConnection launches them.
     */
    public final ResultLauncher vpnPermissionLauncher;
    public final ResultLauncher notificationPermissionLauncher;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Builds only the registrations and lazy holders. Nothing here touches the app component, view
     * model or views; those wait until the holders are first read after creation.
     */
    public MainActivity() {
        ((StateRegistry) savedStateController.registry).registerProvider("androidx:appcompat", new DelegateStateProvider(this));
        addContextAvailableListener(new ContextAvailableListener(this, (byte) 0));
        componentLock = new Object();
        componentInitialized = false;
        addContextAvailableListener(new ContextAvailableListener(this, (byte) 1));
        appComponentLazy = new SynchronizedLazy(new LazyInitializer(this, (byte) 16));
        scopeLazy = new SynchronizedLazy(new LazyInitializer(this, (byte) 17));
        ViewModelProducer factoryProducer = new ViewModelProducer(this, (byte) 0);
        mainViewModel = new LazyViewModel(
                Classes.kotlinClass(MainViewModel.class),
                new ViewModelProducer(this, (byte) 1),
                factoryProducer,
                new ViewModelProducer(this, (byte) 2)
        );
        ResultContract vpnContract = new ResultContract((byte) 2);
        // The VPN consent result goes to ResultCallback. The notification permission result goes
        // to PermissionResultHandler.
        vpnPermissionLauncher = registerForResult(new ResultCallback(this, (byte) 3), vpnContract);
        ResultContract notificationContract = new ResultContract((byte) 1);
        notificationPermissionLauncher = registerForResult(new PermissionResultHandler(this), notificationContract);
    }

    /**
     * Valid only after onCreate. The throw null after the helper call ensures the method can never
     * fall through and return null, even if the helper returned.
     */
    public final Navigator getNavigator() {
        Navigator navigator = this.navigator;
        if (navigator != null) {
            return navigator;
        }
        CommonUtils.throwUninitialized("navigator");
        throw null;
    }

    /**
     * Reads the one-shot widget navigation extra, consumes it and navigates to the requested
     * destination (select_server / protocols).
     */
    public final void handleWidgetNavigation(Intent intent) {
        // The extra is removed before the target is matched. A reused or recreated intent
        // therefore cannot navigate twice, and an unknown target is silently dropped.
        if (intent == null) return;
        String target = intent.getStringExtra("com.rennono.astrillvpn.extra.WIDGET_NAVIGATE");
        if (target == null) return;
        intent.removeExtra("com.rennono.astrillvpn.extra.WIDGET_NAVIGATE");
        Destination destination;
        if (target.equals("select_server")) {
            destination = SelectServerDestination.INSTANCE;
        } else if (target.equals("protocols")) {
            destination = ProtocolsDestination.INSTANCE;
        } else {
            destination = null;
        }
        if (destination != null) {
            getNavigator().navigateTo(destination, null);
        }
    }

    /**
     * Handles both the consent launcher's result and the direct call from startVpnConnection. The
     * pending profile is cleared first, so every branch, including refusal, leaves no stale
     * profile behind.
     */
    public final void onVpnPermissionResult(int resultCode) {
        VpnProfile pending = pendingVpnProfile;
        pendingVpnProfile = null;
        // Any result other than RESULT_OK is treated as refusal and only shows an error dialog.
        if (resultCode != RESULT_OK) {
            Classes.kotlinClass(MainActivity.class);
            DialogHelper dialogHelper = getDialogHelper();
            String string = getString(R.string.vpn_permission_refused);
            dialogHelper.showDialog(DialogType.ERROR, string, null, null, 0, null);
            return;
        }
        // Consent was granted but there is no profile to connect, for example when restoring it
        // from saved state failed. The user gets a toast and nothing starts.
        if (pending == null) {
            TypeInfo type = Classes.kotlinClass(MainActivity.class);
            try {
                Log.e("vpnapp", "[" + type.simpleName() + "] VPN permission granted but pending profile was lost; connect dropped");
            } catch (RuntimeException unused) {
            }
            String message = getString(R.string.failed_to_start_service);
            Toasts.show(message);
            return;
        }

        VpnConnector connector = (VpnConnector) ((AppComponentImpl) getAppComponent()).singleton.vpnConnectorProvider.get();
        connector.getClass();
        SystemClock.elapsedRealtime();
        Classes.kotlinClass(VpnConnector.class);
        // Channels are ensured before the notification is built, because on Android 8 and later a
        // notification posted to a missing channel is not shown.
        ActivityUtils.ensureNotificationChannels(this);

        // Show an ongoing "connecting" notification that opens the app.
        PackageManager packageManager = getPackageManager();
        String packageName = getPackageName();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        // Falls back to an explicit MAIN/LAUNCHER intent scoped to this package when the package
        // manager reports no launch intent.
        if (launchIntent == null) {
            launchIntent = new Intent("android.intent.action.MAIN")
                    .addCategory("android.intent.category.LAUNCHER");
            launchIntent.setPackage(packageName);
        }
        // NEW_TASK is needed because the PendingIntent fires from outside an activity. CLEAR_TOP
        // reuses an existing instance instead of stacking a new one. FLAG_IMMUTABLE is required
        // for PendingIntents on Android 12 and later.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, launchIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(this, "rennono2");
        builder.setFlag(2, true);
        builder.contentTitle = NotificationBuilder.limitLength(getString(R.string.connecting));
        builder.contentText = NotificationBuilder.limitLength(getString(R.string.tap_to_open_settings));
        builder.notification.icon = R.drawable.ic_rennono_icon_small;
        builder.contentIntent = contentIntent;
        Notification notification = builder.build();
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            // Notification id 1 is the same id cancelled on the failure path below, so a failed
            // prepare removes exactly this "connecting" notice.
            notificationManager.notify(1, notification);
        }
        Classes.kotlinClass(VpnConnector.class);
        SystemClock.elapsedRealtime();

        // If the connector cannot prepare its connect data, the notification is withdrawn and the
        // connection is never started. The profile has already been cleared.
        if (!connector.prepareConnect(pending, this)) {
            TypeInfo type = Classes.kotlinClass(VpnConnector.class);
            try {
                Log.e("vpnapp", "[" + type.simpleName() + "] connect: failed to prepare connect data");
            } catch (RuntimeException unused) {
            }
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.cancel(1);
            }
            return;
        }
        connector.starter.start(pending);
        Classes.kotlinClass(VpnConnector.class);
    }

    /**
     * Unless skipExistingVpnCheck is true, another active VPN aborts the attempt with a retry
     * dialog before any profile is stored.
     */
    public final void startVpnConnection(VpnProfile profile, boolean skipExistingVpnCheck) {
        if (!skipExistingVpnCheck) {
            VpnDetector vpnDetector = new VpnDetector((Context) ((AppComponentImpl) getAppComponent()).singleton.appModule.context);
            if (vpnDetector.isOtherVpnActive()) {
                Classes.kotlinClass(MainActivity.class);
                DialogHelper dialogHelper = getDialogHelper();
                String string = getString(R.string.other_vpn_appeared_retry);
                dialogHelper.showDialog(DialogType.ERROR, string, null, null, 0, null);
                return;
            }
        }
        // Stored before the consent request so the asynchronous result callback, and saved state
        // if the activity is recreated meanwhile, can still reach it.
        pendingVpnProfile = profile;

        ((VpnConnector) ((AppComponentImpl) getAppComponent()).singleton.vpnConnectorProvider.get()).getClass();

        // VpnService.prepare returns null when this app already holds VPN consent, and otherwise
        // an intent for the system consent screen.
        Intent vpnPrepareIntent = VpnService.prepare(this);

        if (vpnPrepareIntent != null) {
            try {
                vpnPermissionLauncher.launch(vpnPrepareIntent);
                return;
            } catch (ActivityNotFoundException e) {
                this.pendingVpnProfile = null;
                String message = getString(R.string.no_vpn_support_image);
                Toasts.show(message);
                return;
            }
        }
        // Consent is already held, so the result path runs synchronously with RESULT_OK.
        onVpnPermissionResult(RESULT_OK);
    }

    /**
     * Runs the framework onCreate, then attaches the retained extras holder of the activity
     * component and hands it the activity's creation extras.
     *
     * @param savedInstanceState The standard Bundle containing the activity's previous state.
     */
    public final void initViewModelState(Bundle savedInstanceState) {
        // Framework onCreate runs here, not in onCreate, so that onCreate's BadParcelableException
        // handler also covers the framework's own state restoration.
        super.onCreate(savedInstanceState);

        ActivityComponentHolder componentObj = getComponent();
        ActivityHolder holder = componentObj.holder;
        ViewModelOwner owner = holder.owner;
        MainActivity activity = holder.activity;
        RetainedViewModelFactory factory = new RetainedViewModelFactory(activity, (byte) 0);
        ModelStore store = owner.getModelStore();
        ViewModelExtras defaultExtras = ViewModelUtils.defaultExtras(owner);
        NavStateController provider = new NavStateController(store, factory, defaultExtras);

        TypeInfo vmType = Classes.kotlinClass(RetainedViewModel.class);
        // The lookup key has the default-key form of ViewModelProvider plus the class's qualified
        // name, so the same retained instance comes back across configuration changes. Local and
        // anonymous classes have no qualified name and are rejected.
        String vmKey = vmType.qualifiedName();
        if (vmKey == null) {
            PermissionResultHandler.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }

        ExtrasHolder extrasHolder = ((RetainedViewModel) provider.getViewModel(vmType,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + vmKey)).extrasHolder;
        componentObj.extrasHolder = extrasHolder;

        // Hand over the creation extras if none are set yet
        if (extrasHolder.extras == null) {
            ExtrasData extras = componentObj.activity.getCreationExtras();
            if (extrasHolder.extrasAllowed) {
                extrasHolder.extras = extras;
            } else {
                Errors.throwIllegalState("setExtras should only be called for an Activity that extends ComponentActivity");
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Tracing ends in the finally block, so the trace closes on the early return after a
        // restore failure as well.
        long tInit = Tracing.begin("MainActivity.onCreate");
        try {
            EdgeToEdgeSetup.enable(
                    this,
                    new BarStyle(new DarkModeDetector((byte) 10)),
                    new BarStyle(new DarkModeDetector((byte) 10))
            );

            try {
                initViewModelState(savedInstanceState);
            } catch (BadParcelableException e) {
                TypeInfo type = Classes.kotlinClass(MainActivity.class);
                try {
                    Log.e("vpnapp", "[" + type.simpleName() + "] super.onCreate failed while restoring saved state; restarting without saved state", e);
                } catch (RuntimeException unused) {
                }
                startActivity(new Intent(this, MainActivity.class).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                return;
            }

            // Only a recreated activity has a pending profile or last handled error to restore. A
            // fresh start keeps both null.
            if (savedInstanceState != null) {
                pendingVpnProfile = restorePendingProfile(savedInstanceState);
                lastHandledVpnError = savedInstanceState.getString(KEY_LAST_HANDLED_VPN_ERROR);
            }

            ActivitySetup.apply(this);

            ActivityUtils.ensureNotificationChannels(this);
            // The controller must exist before the navigator, the dialog helper and the back
            // handler, because each reads it through getters that throw when it is unset.
            nav3Controller = new NavStateController((byte) 4);
            navigator = new Navigator(getNav3Controller());

            // Detect TV mode
            Object uiModeService = getSystemService(UI_MODE_SERVICE);
            UiModeManager uiModeManager = uiModeService instanceof UiModeManager ? (UiModeManager) uiModeService : null;
            isTelevision = uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;

            // Televisions keep the default orientation. Elsewhere, screens narrower than 600dp
            // without a hinge sensor are locked to portrait. For example, a 411dp phone locks,
            // while an 800dp tablet or any foldable stays unspecified.
            if (!isTelevision) {
                boolean isFoldDevice = getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
                setRequestedOrientation(getResources().getConfiguration().smallestScreenWidthDp < 600 && !isFoldDevice ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

            // The last argument is a function reference to MainViewModel.getAutologinUrl, so the
            // helper can build URLs without holding the view model type.
            dialogHelper = new DialogHelper(
                    Objects.requireNonNull(getApplicationContext()),
                    getNavigator(),
                    isTelevision,
                    new DialogDependencies(
                            (UserSession) ((AppComponentImpl) getAppComponent()).singleton.userSessionProvider.get(),
                            ((AppComponentImpl) getAppComponent()).vpnController(),
                            (ServerCatalog) ((AppComponentImpl) getAppComponent()).singleton.serverCatalogProvider.get(),
                            (AppPreferences) ((AppComponentImpl) getAppComponent()).singleton.preferencesProvider.get(),
                            ActivityUtils.lifecycleScope(this)
                    ),
                    new FunctionRef(1, getMainViewModel(), MainViewModel.class, "getAutologinUrl",
                            "getAutologinUrl(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 10)
            );

            // The action handler is attached after construction, so it is absent during the
            // DialogHelper constructor itself.
            getDialogHelper().actionHandler = new DialogActionHandler(this);

            NavStateController controller = getNav3Controller();
            // The same back callback and controller are passed to the coroutine launched next,
            // which works with both.
            BackPressCallback backHandler = new BackPressCallback(controller, this);
            this.getBackDispatcher().addCallback(backHandler, this);

            PlatformUtils.launch(ActivityUtils.lifecycleScope(this), null, new ActivityCoroutine(controller, backHandler, null, (byte) 1), 3);

            {
                // The warm-up task is started immediately, and the same warmup instance is passed
                // to StartupWarmerTask below.
                StartupWarmer warmup = ((AppComponentImpl) getAppComponent()).startupWarmer();
                warmup.task.start();

                VpnController vpnController = ((AppComponentImpl) getAppComponent()).vpnController();
                ContentLambda content = new ContentLambda(this, vpnController, (byte) 26);
                ComposableLambda cb = new ComposableLambda(-479099618, true, content);
                ComposeContent.setContent(this, cb);

                // Ask for the notification permission unless it is granted or a rationale is due.
                if (((CrossProcessStateStore) ((AppComponentImpl) getAppComponent()).singleton.crossProcessStateStoreProvider.get()).isNotificationPromptEnabled()) {
                    if (PlatformUtils.checkPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                        Classes.kotlinClass(MainActivity.class);
                    } else if (PlatformUtils.shouldShowPermissionRationale(this)) {
                        Classes.kotlinClass(MainActivity.class);
                    } else {
                        notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                }

                PlatformUtils.launch(ActivityUtils.lifecycleScope(this), null, new StartupWarmerTask(this, warmup, null), 3);
            }

            PlatformUtils.launch(ActivityUtils.lifecycleScope(this), null, new BackgroundTask(this, null, (byte) 2), 3);

            // Forward the launch URI (only on first creation), then start the auth flow.
            if (savedInstanceState == null) {
                MainViewModel vm = getMainViewModel();
                Intent intent = getIntent();
                Uri launchUri;
                vm.handleLaunchUri((intent == null || (launchUri = intent.getData()) == null) ? null : launchUri.toString());
            }

            // The force-login flag is read once and removed, so a recreated activity with the same
            // intent does not force the login screen again. AuthStartTask also learns whether this
            // is a restore.
            boolean forceShow = getIntent() != null && getIntent().getBooleanExtra("com.rennono.astrillvpn.extra.FORCE_SHOW_LOGIN", false);
            if (forceShow) {
                Intent intent2 = getIntent();
                if (intent2 != null) intent2.removeExtra("com.rennono.astrillvpn.extra.FORCE_SHOW_LOGIN");
            }
            MainViewModel vm = getMainViewModel();
            PlatformUtils.launch(ViewModelScopes.scopeOf(vm), null, new AuthStartTask(vm, savedInstanceState != null, forceShow, null), 3);

            // Both handlers consume their own one-shot extras from the launch intent.
            handleVpnConsentIntent(getIntent());

            // Widget tap navigation (consumed once; see handleWidgetNavigation).
            handleWidgetNavigation(getIntent());

            // Runs on the ExecutionContext from scopeLazy, the same context handleVpnConsentIntent
            // uses.
            PlatformUtils.launch(ActivityUtils.lifecycleScope(this), (ExecutionContext) scopeLazy.getValue(), new StateCollector(this, null), 2);
        } finally {
            Tracing.end(tInit, "MainActivity.onCreate");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the extras from the retained holder so the next instance's initViewModelState
        // hands over fresh ones instead of keeping these.
        ExtrasHolder extrasHolder = getComponent().extrasHolder;
        if (extrasHolder != null) {
            extrasHolder.extras = null;
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent. Unlike onCreate, this path
        // forwards the URI every time and does not read the force-login flag.
        setIntent(intent);

        MainViewModel vmodel = getMainViewModel();
        Uri uri = intent.getData();
        vmodel.handleLaunchUri(uri != null ? uri.toString() : null);
        handleVpnConsentIntent(intent);
        handleWidgetNavigation(intent);
    }

    /**
     * Consumes the one-shot VPN consent flag and starts the consent request.
     */
    public final void handleVpnConsentIntent(Intent intent) {
        // Only intents carrying the consent flag set to true go on. The flag is removed before the
        // coroutine starts, so the request runs once per intent.
        if (intent == null || !intent.getBooleanExtra("com.rennono.astrillvpn.extra.REQUEST_VPN_CONSENT", false)) {
            return;
        }
        intent.removeExtra("com.rennono.astrillvpn.extra.REQUEST_VPN_CONSENT");
        PlatformUtils.launch(ActivityUtils.lifecycleScope(this), (ExecutionContext) scopeLazy.getValue(), new ActivityCoroutine(this, null, (byte) 0), 2);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks the activity as in the background.
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;

        // Hand a dialog left pending while paused back to the helper.
        DialogHelper dialogs = getDialogHelper();
        // A dialog that was deferred while the activity was in the background is replayed once and
        // cleared from the helper first.
        PendingDialog dialog = (PendingDialog) dialogs.pendingDialog;
        if (dialog != null) {
            dialogs.pendingDialog = null;
            dialogs.showPendingDialog(dialog);
        }

        // Restore Main Activity screen state.
        MainViewModel vm = getMainViewModel();
        Destination current = (Destination) ((StateFlowImpl) getNav3Controller().currentDestination).getValue();
        boolean authInProgressForRestore = ((MainUiState) getMainViewModel().uiState.getValue()).authInProgress;

        // Leaves the screen alone while authentication is pending, or while auth is running on the
        // login screen, so an in-flight login is not reset.
        if (vm.authState.isPending() || (authInProgressForRestore && current.equals(LoginDestination.INSTANCE))) {
            return;
        }
        // Top-level destinations keep their own state across a background/resume.
        boolean keepCurrentDestination =
                current.equals(HomeDestination.INSTANCE)
                || current.equals(SettingsDestination.INSTANCE)
                || current.equals(AccountDestination.INSTANCE)
                || current.equals(LogsDestination.INSTANCE)
                || current.equals(SupportDestination.INSTANCE)
                || (current instanceof ServerDetailsDestination)
                || current.equals(AboutDestination.INSTANCE)
                || current.equals(SplitTunnelDestination.INSTANCE)
                || current.equals(AppearanceDestination.INSTANCE)
                || (current instanceof WebPageDestination);

        // Resets navigation on the login screen when no auth is running, and on any destination
        // outside the keep list. For example, SelectServerDestination resets, while
        // HomeDestination or any ServerDetailsDestination stays.
        if (current.equals(LoginDestination.INSTANCE) || !keepCurrentDestination) {
            vm.events.send(NavigationEvent.RESET);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only non-null values are written. Absent keys come back as null in onCreate, matching
        // the fields' initial state.
        super.onSaveInstanceState(outState);
        VpnProfile pending = pendingVpnProfile;
        if (pending != null) {
            outState.putParcelable(KEY_PENDING_VPN_PROFILE, pending);
        }
        String lastError = lastHandledVpnError;
        if (lastError != null) {
            outState.putString(KEY_LAST_HANDLED_VPN_ERROR, lastError);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped before the framework attaches it, so the resources this
        // activity loads come from the wrapped locale context.
        super.attachBaseContext(LocaleContext.wrap(newBase));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created component holder.
        return getComponent().generatedComponent();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        boolean onTvMenuDestination = CommonUtils.areEqual(((StateFlowImpl) getNav3Controller().currentDestination).getValue(), TvMenuDestination.INSTANCE);

        // Consume the MENU key-up everywhere except on the destination that handles it.
        if (keyCode == KeyEvent.KEYCODE_MENU && action == KeyEvent.ACTION_UP) {
            if (!onTvMenuDestination) {
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public final ViewModelFactory getDefaultViewModelFactory() {
        // Wraps the default factory with InjectingViewModelFactory, which gets the view model key
        // set and a component builder from this activity's entry point.
        ViewModelFactory value = (ViewModelFactory) defaultFactoryLazy.getValue();
        AppComponentImpl entryPoint = (AppComponentImpl) (ActivityEntryPoint) CommonUtils.getEntryPoint(this, ActivityEntryPoint.class);
        ViewModelKeySet keys = entryPoint.viewModelKeys();
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(entryPoint.singleton, entryPoint.retained);
        return new InjectingViewModelFactory(keys, Objects.requireNonNull(value), builder);
    }

    public final AppComponent getAppComponent() {
        return (AppComponent) appComponentLazy.getValue();
    }

    public final DialogHelper getDialogHelper() {
        DialogHelper helper = dialogHelper;
        if (helper != null) {
            return helper;
        }
        CommonUtils.throwUninitialized("dialogHelper");
        throw null;
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) mainViewModel.getValue();
    }

    public final NavStateController getNav3Controller() {
        NavStateController controller = nav3Controller;
        if (controller != null) {
            return controller;
        }
        CommonUtils.throwUninitialized("nav3Controller");
        throw null;
    }

    public final ActivityComponentHolder getComponent() {
        // Double-checked locking: the unlocked check skips synchronization once the holder exists,
        // and the locked recheck ensures only one holder is ever created.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) component = new ActivityComponentHolder(this);
            }
        }
        return component;
    }
}
