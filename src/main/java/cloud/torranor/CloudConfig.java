/*
 * Holds a four-field configuration record and converts it to and from a structured format through
 * kotlinx.serialization, with a nested record holding one string array. Each class has a
 * Serializer singleton whose descriptor fixes the element keys and their index order. writeSelf
 * writes the fields by those indices, and deserialize reads them back while setting a bit for each
 * element it finds; the bitmask constructor then checks those bits. Decoding a CloudConfig reaches
 * CPGNData through CPGNData.Serializer as element 3, so the inner decode runs inside the outer
 * one. The Companion objects hand out the serializers, and the other members give value equality,
 * copying and destructuring.
 */
package cloud.torranor;

import java.util.Arrays;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value record whose four fields are all required: the main constructor rejects nulls,
 * and decoding demands that every key appear.
 */
@Serializable
public final class CloudConfig {
    /**
     * Entry point for Java callers to reach the serializer, as in
     * CloudConfig.Companion.serializer().
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Element 0 under key package_name; sdkInfo and sdkTrackInfo follow as elements 1 and 2 under
     * sdk_info and sdk_track_info.
     */
    @NotNull
    public final String packageName;

    @NotNull
    public final String sdkInfo;

    @NotNull
    public final String sdkTrackInfo;

    /**
     * Element 3 under key CGPN, written and read as a nested object by CPGNData.Serializer.
     */
    @NotNull
    public final CPGNData cgpn;

    /**
     * Used by Serializer.deserialize. seen has bit 1, 2, 4 or 8 set for each of the four elements
     * read, and if any bit is clear it throws a missing-field exception built from the descriptor.
     * For example, input without sdk_track_info gives seen 1|2|8 = 11, and 11 & 15 = 11 is not 15,
     * so it throws. The values are stored without null checks.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public /* synthetic */ CloudConfig(int seen, String packageName, String sdkInfo, String sdkTrackInfo, CPGNData cgpn, SerializationConstructorMarker serializationConstructorMarker) {
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, Serializer.INSTANCE.getDescriptor());
        }
        this.packageName = packageName;
        this.sdkInfo = sdkInfo;
        this.sdkTrackInfo = sdkTrackInfo;
        this.cgpn = cgpn;
    }

    /**
     * Main constructor; a null argument throws before any field is assigned.
     */
    public CloudConfig(@NotNull String packageName, @NotNull String sdkInfo, @NotNull String sdkTrackInfo, @NotNull CPGNData cgpn) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(sdkInfo, "sdkInfo");
        Intrinsics.checkNotNullParameter(sdkTrackInfo, "sdkTrackInfo");
        Intrinsics.checkNotNullParameter(cgpn, "cgpn");
        this.packageName = packageName;
        this.sdkInfo = sdkInfo;
        this.sdkTrackInfo = sdkTrackInfo;
        this.cgpn = cgpn;
    }

    /**
     * Backs Kotlin default arguments of copy. A set bit in mask means the caller left that
     * argument out, so it is taken from cloudConfig instead. With mask 2 | 8 = 10, sdkInfo and
     * cgpn are kept from cloudConfig and the other two come from the arguments. marker is not
     * read.
     */
    public static /* synthetic */ CloudConfig copy$default(CloudConfig cloudConfig, String packageName, String sdkInfo, String sdkTrackInfo, CPGNData cgpn, int mask, Object marker) {
        if ((mask & 1) != 0) {
            packageName = cloudConfig.packageName;
        }
        if ((mask & 2) != 0) {
            sdkInfo = cloudConfig.sdkInfo;
        }
        if ((mask & 4) != 0) {
            sdkTrackInfo = cloudConfig.sdkTrackInfo;
        }
        if ((mask & 8) != 0) {
            cgpn = cloudConfig.cgpn;
        }
        return cloudConfig.copy(packageName, sdkInfo, sdkTrackInfo, cgpn);
    }

    public static /* synthetic */ void getCgpn$annotations() {
    }

    public static /* synthetic */ void getPackageName$annotations() {
    }

    public static /* synthetic */ void getSdkInfo$annotations() {
    }

    public static /* synthetic */ void getSdkTrackInfo$annotations() {
    }

    /**
     * Writes all four fields in descriptor order, indices 0 to 3, with no skipping, because none
     * is optional. These indices must stay in step with the descriptor built in Serializer and
     * with the index branches of deserialize, or keys and values would be paired wrongly. cgpn is
     * written as a nested structure by CPGNData.Serializer.
     */
    @JvmStatic
    public static final void writeSelf(@NotNull CloudConfig self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.packageName);
        output.encodeStringElement(serialDesc, 1, self.sdkInfo);
        output.encodeStringElement(serialDesc, 2, self.sdkTrackInfo);
        output.encodeSerializableElement(serialDesc, 3, CPGNData.Serializer.INSTANCE, self.cgpn);
    }

    /**
     * The componentN methods return the fields in declaration order, which enables Kotlin
     * destructuring such as val (pkg, info, track, c) = config.
     */
    @NotNull
    public final String component1() {
        return this.packageName;
    }

    @NotNull
    public final String component2() {
        return this.sdkInfo;
    }

    @NotNull
    public final String component3() {
        return this.sdkTrackInfo;
    }

    @NotNull
    public final CPGNData component4() {
        return this.cgpn;
    }

    /**
     * Builds a new instance after the same null checks as the constructor. cgpn is passed by
     * reference, so the copy and the original share one CPGNData.
     */
    @NotNull
    public final CloudConfig copy(@NotNull String packageName, @NotNull String sdkInfo, @NotNull String sdkTrackInfo, @NotNull CPGNData cgpn) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(sdkInfo, "sdkInfo");
        Intrinsics.checkNotNullParameter(sdkTrackInfo, "sdkTrackInfo");
        Intrinsics.checkNotNullParameter(cgpn, "cgpn");
        return new CloudConfig(packageName, sdkInfo, sdkTrackInfo, cgpn);
    }

    /**
     * Compares the four fields in order and returns false at the first mismatch; CPGNData.equals
     * decides the cgpn comparison.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CloudConfig)) {
            return false;
        }
        CloudConfig cloudConfig = (CloudConfig) other;
        if (!Intrinsics.areEqual(this.packageName, cloudConfig.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sdkInfo, cloudConfig.sdkInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sdkTrackInfo, cloudConfig.sdkTrackInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.cgpn, cloudConfig.cgpn);
    }

    /**
     * Plain getters that return the public fields unchanged.
     */
    @NotNull
    public final CPGNData getCgpnValue() {
        return this.cgpn;
    }

    @NotNull
    public final String getPackageNameValue() {
        return this.packageName;
    }

    @NotNull
    public final String getSdkInfoValue() {
        return this.sdkInfo;
    }

    @NotNull
    public final String getSdkTrackInfoValue() {
        return this.sdkTrackInfo;
    }

    /**
     * Combines the field hashes with multiplier 31 in field order, over the same fields that
     * equals compares.
     */
    @Override
    public int hashCode() {
        return (((((this.packageName.hashCode() * 31) + this.sdkInfo.hashCode()) * 31) + this.sdkTrackInfo.hashCode()) * 31) + this.cgpn.hashCode();
    }

    /**
     * Lists each field by name; cgpn is printed through CPGNData.toString, so the array shows its
     * elements.
     */
    @Override
    @NotNull
    public String toString() {
        return "CloudConfig(packageName=" + this.packageName + ", sdkInfo=" + this.sdkInfo + ", sdkTrackInfo=" + this.sdkTrackInfo + ", cgpn=" + this.cgpn + ')';
    }

    /**
     * Nested record holding an array of version strings, read from and written to the key login.
     */
    @Serializable
    public static final class CPGNData {
        @NotNull
        public static final Companion Companion = new Companion(null);

        /**
         * The array is stored and returned as given, with no copy. Writes made through any
         * reference to it therefore change this instance's hash and printed form.
         */
        @NotNull
        public final String[] supportedVersion;

        /**
         * Bitmask constructor used by CPGNData.Serializer.deserialize. Bit 1 marks the login
         * element; a seen without it, such as 0 when the key is absent, throws a missing-field
         * exception.
         */
        @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
        public /* synthetic */ CPGNData(int seen, String[] supportedVersion, SerializationConstructorMarker serializationConstructorMarker) {
            if (1 != (seen & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.INSTANCE.getDescriptor());
            }
            this.supportedVersion = supportedVersion;
        }

        /**
         * Rejects a null array; the elements inside the array are not checked.
         */
        public CPGNData(@NotNull String[] supportedVersion) {
            Intrinsics.checkNotNullParameter(supportedVersion, "supportedVersion");
            this.supportedVersion = supportedVersion;
        }

        /**
         * Default-argument form of copy: bit 1 of mask keeps the current array, otherwise the
         * given array is used.
         */
        public static /* synthetic */ CPGNData copy$default(CPGNData cpgnData, String[] supportedVersion, int mask, Object marker) {
            if ((mask & 1) != 0) {
                supportedVersion = cpgnData.supportedVersion;
            }
            return cpgnData.copy(supportedVersion);
        }

        public static /* synthetic */ void getSupportedVersion$annotations() {
        }

        /**
         * Writes the array as element 0 with a serializer for arrays of strings; a new
         * ReferenceArraySerializer is built on every call.
         */
        @JvmStatic
        public static final void writeSelf(@NotNull CPGNData self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
            Intrinsics.checkNotNullParameter(self, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            output.encodeSerializableElement(serialDesc, 0, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), self.supportedVersion);
        }

        @NotNull
        public final String[] component1() {
            return this.supportedVersion;
        }

        @NotNull
        public final CPGNData copy(@NotNull String[] supportedVersion) {
            Intrinsics.checkNotNullParameter(supportedVersion, "supportedVersion");
            return new CPGNData(supportedVersion);
        }

        /**
         * Returns true at once for the same instance and false for anything that is not a
         * CPGNData.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CPGNData)) {
                return false;
            }
            return Intrinsics.areEqual(this.supportedVersion, ((CPGNData) other).supportedVersion);
        }

        @NotNull
        public final String[] getSupportedVersionValue() {
            return this.supportedVersion;
        }

        /**
         * The hash is computed from the array's elements in order.
         */
        @Override
        public int hashCode() {
            return Arrays.hashCode(this.supportedVersion);
        }

        @Override
        @NotNull
        public String toString() {
            // Arrays.toString prints the elements, for example CPGNData(supportedVersion=[a, b]),
            // where a bare array would print only its type and identity hash.
            return "CPGNData(supportedVersion=" + Arrays.toString(this.supportedVersion) + ')';
        }

        /**
         * Stateless singleton serializer. The descriptor, childSerializers, writeSelf and
         * deserialize all use index 0 for the login element.
         */
        @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
        public static final class Serializer implements GeneratedSerializer<CPGNData> {

            // INSTANCE is declared before the static block, so it is already assigned when the
            // descriptor is built with it; in the reverse order the descriptor would receive null.
            @NotNull
            public static final Serializer INSTANCE = new Serializer();
            public static final SerialDescriptor descriptor;

            static {
                // Holds one element, hence the count 1. addElement with false marks login as
                // required, which is why decoding demands bit 1.
                PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.handlers.cloud.CloudConfig.CPGNData", INSTANCE, 1);
                pluginDescriptor.addElement("login", false);
                descriptor = pluginDescriptor;
            }

            // Element serializers in index order, for formats that inspect the structure before
            // reading it.
            @Override
            @NotNull
            public KSerializer<?>[] childSerializers() {
                return new KSerializer[]{new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE)};
            }

            @Override
            @NotNull
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            @NotNull
            public KSerializer<?>[] typeParametersSerializers() {
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }

            // The decoder picks the mode. In sequential mode the single element is read in place
            // and assumed present. In the other mode, indices are requested until -1 marks the end
            // of the structure.
            @Override
            @NotNull
            public CPGNData deserialize(@NotNull Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                Object supportedVersion;
                int seen;
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                if (compositeDecoder.decodeSequentially()) {
                    supportedVersion = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), null);
                    seen = 1;
                } else {
                    int found = 0;
                    boolean decoding = true;
                    supportedVersion = null;
                    while (decoding) {
                        int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                        if (index == -1) {
                            decoding = false;
                        } else {
                            // Any index other than 0 is rejected with UnknownFieldException.
                            if (index != 0) {
                                throw new UnknownFieldException(index);
                            }
                            // The value read so far is passed back in; found marks the element
                            // whether it appears once or more.
                            supportedVersion = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), supportedVersion);
                            found |= 1;
                        }
                    }
                    seen = found;
                }
                // Closes the structure after the last read, so the decoder is positioned past the
                // object before the caller continues.
                compositeDecoder.endStructure(serialDescriptor);
                // When login was absent, supportedVersion is still null and seen is 0, so the
                // bitmask constructor throws before storing anything.
                return new CPGNData(seen, (String[]) supportedVersion, null);
            }

            // Opens a structure, lets writeSelf fill it, then closes it; every element write has
            // to happen between beginStructure and endStructure.
            @Override
            public void serialize(@NotNull Encoder encoder, @NotNull CPGNData value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                CPGNData.writeSelf(value, output, serialDescriptor);
                output.endStructure(serialDescriptor);
            }
        }

        /**
         * serializer() returns the shared singleton, so every call yields the same object.
         */
        public static final class Companion {
            public Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker marker) {
                this();
            }

            @NotNull
            public final KSerializer<CPGNData> serializer() {
                return Serializer.INSTANCE;
            }
        }

    }

    /**
     * Stateless singleton serializer for CloudConfig; its descriptor fixes the keys and indices
     * that writeSelf and deserialize use.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer<CloudConfig> {

        // Declared before the static block so the descriptor receives an assigned INSTANCE.
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Four elements at indices 0 to 3: package_name, sdk_info, sdk_track_info and CGPN.
            // Each addElement with false makes its element required, which gives the full mask 15
            // that the bitmask constructor checks.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.handlers.cloud.CloudConfig", INSTANCE, 4);
            pluginDescriptor.addElement("package_name", false);
            pluginDescriptor.addElement("sdk_info", false);
            pluginDescriptor.addElement("sdk_track_info", false);
            pluginDescriptor.addElement("CGPN", false);
            descriptor = pluginDescriptor;
        }

        // Child serializers in descriptor order: three string serializers, then the nested
        // CPGNData serializer.
        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, CPGNData.Serializer.INSTANCE};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        // The decoder chooses between two modes. Sequential reading takes the four elements in
        // index order and sets seen to 15. Otherwise the loop asks for each next index, reads that
        // element and sets its bit, 1, 2, 4 or 8 in descriptor order.
        @Override
        @NotNull
        public CloudConfig deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String packageName;
            String sdkInfo;
            String sdkTrackInfo;
            Object cgpn;
            int seen;
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            if (compositeDecoder.decodeSequentially()) {
                packageName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                sdkInfo = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                sdkTrackInfo = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                cgpn = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, CPGNData.Serializer.INSTANCE, null);
                seen = 15;
            } else {
                boolean decoding = true;
                int found = 0;
                packageName = null;
                sdkInfo = null;
                sdkTrackInfo = null;
                cgpn = null;
                while (decoding) {
                    // -1 means no elements remain; an index outside 0 to 3 throws
                    // UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        decoding = false;
                    } else if (index == 0) {
                        packageName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        found |= 1;
                    } else if (index == 1) {
                        sdkInfo = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        found |= 2;
                    } else if (index == 2) {
                        sdkTrackInfo = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        found |= 4;
                    } else {
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        // Nested decode through CPGNData.Serializer, which runs its own
                        // beginStructure and endStructure for the inner object.
                        cgpn = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, CPGNData.Serializer.INSTANCE, cgpn);
                        found |= 8;
                    }
                }
                seen = found;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // A missing key leaves its local null and its bit clear, so the constructor throws;
            // for example, input with only package_name gives seen 1.
            return new CloudConfig(seen, packageName, sdkInfo, sdkTrackInfo, (CPGNData) cgpn, null);
        }

        // Wraps writeSelf between beginStructure and endStructure, so the four elements are
        // written as a single object.
        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull CloudConfig value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            CloudConfig.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    /**
     * Hands out the serializer singleton, for example to pass to a Json instance's encode or
     * decode call.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<CloudConfig> serializer() {
            return Serializer.INSTANCE;
        }
    }

}
