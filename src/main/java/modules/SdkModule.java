/*
 * Maps each SDK feature to a factory class that is found and instantiated by its fully qualified
 * name at run time, so this enum compiles without those classes on the classpath. Each constant
 * overrides createModule with the same chain: look up the class by name, create an instance, and
 * return the result as a ModuleFactory. Nothing here caches the result, so each call to
 * createModule goes through the lookup again. allModules gives callers the full set as a new
 * array, in declaration order.
 */
package modules;

import di.ModuleFactory;
import reflection.Reflector;

/**
 * Because each constant has its own class body, each is compiled as a separate anonymous subclass,
 * which is why createModule is declared abstract below.
 */
public enum SdkModule {

    /**
     * Class names are plain strings, so a renamed or moved factory class is not caught at compile
     * time. The failure shows up only when createModule runs, and nothing in this enum catches it.
     */
    INITIALIZER {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.initializer.di.InitializerModuleFactory").create().get();
        }
    },
    OPENLOG {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.openlog.di.OpenLogModuleFactory").create().get();
        }
    },
    GID {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.gid.di.GidModuleFactory").create().get();
        }
    },
    DB {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.db.event.di.DBModuleFactory").create().get();
        }
    },
    CORE {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.core.di.CoreModuleFactory").create().get();
        }
    },
    SHARE {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.share.di.ShareModuleFactory").create().get();
        }
    },
    REVIEW {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.review.di.ReviewModuleFactory").create().get();
        }
    },
    LOGIN {
        @Override
        public ModuleFactory createModule() {
            // Unlike most entries, this factory sits under an internal package segment, so the
            // string must match that path exactly.
            return Reflector.onClass("com.taptap.sdk.login.internal.di.LoginModuleFactory").create().get();
        }
    },
    ACHIEVEMENT {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.achievement.di.AchievementModuleFactory").create().get();
        }
    },
    COMPLIANCE {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.compilance.di.ComplianceModuleFactory").create().get();
        }
    },
    LICENSE {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.license.di.LicenseModuleFactory").create().get();
        }
    },
    MOMENT {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.moment.di.MomentModuleFactory").create().get();
        }
    },
    UPDATE {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.sdk.update.di.UpdateModuleFactory").create().get();
        }
    },
    /**
     * From here the constants cover payment: a base module, several separate payment-method
     * modules, checkout, the IAP module and a payment core. Each is resolved independently by its
     * own string, so a lookup for one does not depend on any other being present.
     */
    PAYMENT_BASE {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.payment.protocol.di.PaymentBaseModuleFactory").create().get();
        }
    },
    PAYMENT_ALIPAY_PLUS_METHOD {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.payment.alipay.di.AlipayPlusModuleFactory").create().get();
        }
    },
    PAYMENT_BRAIN_TREE_METHOD {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.payment.braintree.di.BraintreeModuleFactory").create().get();
        }
    },
    PAYMENT_STRIPE_METHOD {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.payment.stripe.di.StripeModuleFactory").create().get();
        }
    },
    PAYMENT_ALIPAY_CN_METHOD {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.payment.alipaycn.di.AlipayCNModuleFactory").create().get();
        }
    },
    PAYMENT_WECHAT_CN_METHOD {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.payment.wechat.di.WechatModuleFactory").create().get();
        }
    },
    PAYMENT_CHECKOUT {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.payment.checkout.di.PaymentCheckoutModuleFactory").create().get();
        }
    },
    PAYMENT_IAP {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.payment.iap.di.PaymentIAPModuleFactory").create().get();
        }
    },
    /**
     * Nothing in this enum enforces a load order between modules. Any order a caller needs comes
     * from how it walks allModules.
     */
    PAYMENT_CORE {
        @Override
        public ModuleFactory createModule() {
            return Reflector.onClass("com.taptap.payment.core.di.PaymentCoreModuleFactory").create().get();
        }
    };

    // Instantiates this module's factory class by reflection.
    public abstract ModuleFactory createModule();

    /**
     * Builds a fresh array on every call, so a caller may reorder or overwrite its copy without
     * changing what later callers receive.
     */
    public static final SdkModule[] allModules() {
        // Lists all 22 constants in the same order as their declarations, matching values(). A
        // constant added above must also be added here, or it will be left out of the returned
        // set.
        return new SdkModule[]{INITIALIZER, OPENLOG, GID, DB, CORE, SHARE, REVIEW, LOGIN, ACHIEVEMENT, COMPLIANCE, LICENSE, MOMENT,
                UPDATE, PAYMENT_BASE, PAYMENT_ALIPAY_PLUS_METHOD, PAYMENT_BRAIN_TREE_METHOD,
                PAYMENT_STRIPE_METHOD, PAYMENT_ALIPAY_CN_METHOD, PAYMENT_WECHAT_CN_METHOD, PAYMENT_CHECKOUT,
                PAYMENT_IAP, PAYMENT_CORE};
    }
}
