/*
 * Models an HTTP error body with four optional fields and converts it through
 * kotlinx.serialization. Every field may be null and every key may be absent, so decoding never
 * fails on a missing key, and an absent key leaves its field null. The Serializer singleton builds
 * a descriptor with keys code, msg, error and error_description. deserialize records the keys it
 * finds in a bitmask passed to the bitmask constructor, and writeSelf drops null fields unless the
 * encoder asks for default values. The other members give construction with defaults, value
 * equality, copying and destructuring.
 */
package http.error;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value record in which every field is nullable and defaults to null.
 */
@Serializable
public final class TapHttpResponseError {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Element 0 under key code; a boxed Integer, so an absent or null code is represented as null.
     */
    @Nullable
    public final Integer code;

    @Nullable
    public final String msg;

    @Nullable
    public final String error;

    /**
     * Read from and written to the key error_description rather than description.
     */
    @Nullable
    public final String description;

    /**
     * No-argument form: mask 15 marks all four arguments as omitted, so every field becomes null.
     */
    public TapHttpResponseError() {
        this(null, null, null, null, 15, null);
    }

    /**
     * Bitmask constructor used by deserialize. The required mask is 0, so seen & 0 is always 0 and
     * no field is ever reported missing. A field whose bit is clear gets its default null; for
     * example, seen 5 (code and error found) keeps code and error and sets msg and description to
     * null.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public /* synthetic */ TapHttpResponseError(int seen, Integer code, String msg, String error, String description, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seen & 2) == 0) {
            this.msg = null;
        } else {
            this.msg = msg;
        }
        if ((seen & 4) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        if ((seen & 8) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
    }

    /**
     * Stores the arguments with no checks; any of them may be null.
     */
    public TapHttpResponseError(@Nullable Integer code, @Nullable String msg, @Nullable String error, @Nullable String description) {
        this.code = code;
        this.msg = msg;
        this.error = error;
        this.description = description;
    }

    /**
     * Default-argument constructor: a set bit in mask replaces that argument with null, from bit 1
     * for code to bit 8 for description. marker is not read.
     */
    public /* synthetic */ TapHttpResponseError(Integer code, String msg, String error, String description, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : msg, (mask & 4) != 0 ? null : error, (mask & 8) != 0 ? null : description);
    }

    /**
     * Default-argument form of copy: a set bit keeps the current field instead of the argument, so
     * mask 14 changes only code.
     */
    public static /* synthetic */ TapHttpResponseError copy$default(TapHttpResponseError tapHttpResponseError, Integer code, String msg, String error, String description, int mask, Object marker) {
        if ((mask & 1) != 0) {
            code = tapHttpResponseError.code;
        }
        if ((mask & 2) != 0) {
            msg = tapHttpResponseError.msg;
        }
        if ((mask & 4) != 0) {
            error = tapHttpResponseError.error;
        }
        if ((mask & 8) != 0) {
            description = tapHttpResponseError.description;
        }
        return tapHttpResponseError.copy(code, msg, error, description);
    }

    public static /* synthetic */ void getCode$annotations() {
    }

    public static /* synthetic */ void getDescription$annotations() {
    }

    public static /* synthetic */ void getError$annotations() {
    }

    public static /* synthetic */ void getMsg$annotations() {
    }

    /**
     * Writes each field only when it is non-null or when the encoder, through
     * shouldEncodeElementDefault, asks for default-valued elements too. With defaults not
     * requested, an error with code 404 and all else null is written as the code element alone.
     * Indices 0 to 3 must match the descriptor order.
     */
    @JvmStatic
    public static final void writeSelf(@NotNull TapHttpResponseError self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        boolean encodeCode = output.shouldEncodeElementDefault(serialDesc, 0);
        Integer code = self.code;
        if (encodeCode || code != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, code);
        }
        boolean encodeMsg = output.shouldEncodeElementDefault(serialDesc, 1);
        String msg = self.msg;
        if (encodeMsg || msg != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, msg);
        }
        boolean encodeError = output.shouldEncodeElementDefault(serialDesc, 2);
        String error = self.error;
        if (encodeError || error != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, error);
        }
        boolean encodeDescription = output.shouldEncodeElementDefault(serialDesc, 3);
        String description = self.description;
        if (encodeDescription || description != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, description);
        }
    }

    /**
     * The componentN methods return the fields in declaration order for Kotlin destructuring.
     */
    @Nullable
    public final Integer component1() {
        return this.code;
    }

    @Nullable
    public final String component2() {
        return this.msg;
    }

    @Nullable
    public final String component3() {
        return this.error;
    }

    @Nullable
    public final String component4() {
        return this.description;
    }

    /**
     * Builds a new instance with no checks; any argument may be null.
     */
    @NotNull
    public final TapHttpResponseError copy(@Nullable Integer code, @Nullable String msg, @Nullable String error, @Nullable String description) {
        return new TapHttpResponseError(code, msg, error, description);
    }

    /**
     * Compares the fields in order and returns false at the first mismatch; Intrinsics.areEqual
     * treats two nulls as equal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TapHttpResponseError)) {
            return false;
        }
        TapHttpResponseError tapHttpResponseError = (TapHttpResponseError) other;
        if (!Intrinsics.areEqual(this.code, tapHttpResponseError.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, tapHttpResponseError.msg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, tapHttpResponseError.error)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, tapHttpResponseError.description);
    }

    /**
     * Plain getters that return the public fields unchanged.
     */
    @Nullable
    public final Integer getCodeValue() {
        return this.code;
    }

    @Nullable
    public final String getDescriptionValue() {
        return this.description;
    }

    @Nullable
    public final String getErrorValue() {
        return this.error;
    }

    @Nullable
    public final String getMsgValue() {
        return this.msg;
    }

    /**
     * Folds the fields with multiplier 31 in order, counting a null field as 0. All four null
     * gives 0, and code 1 with the rest null gives ((1*31+0)*31+0)*31+0 = 29791.
     */
    @Override
    public int hashCode() {
        Integer code = this.code;
        int codeHash = code == null ? 0 : code.hashCode();
        String msg = this.msg;
        int msgHash = ((codeHash * 31) + (msg == null ? 0 : msg.hashCode())) * 31;
        String error = this.error;
        int errorHash = (msgHash + (error == null ? 0 : error.hashCode())) * 31;
        String description = this.description;
        return errorHash + (description != null ? description.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // String concatenation prints a null field as the word null.
        return "TapHttpResponseError(code=" + this.code + ", msg=" + this.msg + ", error=" + this.error + ", description=" + this.description + ')';
    }

    /**
     * Stateless singleton serializer whose descriptor fixes the keys and indices that writeSelf
     * and deserialize share.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer<TapHttpResponseError> {

        // Declared before the static block so the descriptor receives an assigned INSTANCE.
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Four elements in index order. addElement with true marks each one optional, which is
            // why absent keys are accepted and writeSelf may leave null values out.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.taptap.sdk.kit.internal.bean.TapHttpResponseError", INSTANCE, 4);
            pluginDescriptor.addElement("code", true);
            pluginDescriptor.addElement("msg", true);
            pluginDescriptor.addElement("error", true);
            pluginDescriptor.addElement("error_description", true);
            descriptor = pluginDescriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Each child serializer is wrapped as nullable, so an explicit null value in the input
            // decodes to null instead of failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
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

        // Sequential mode reads all four elements in order and sets seen to 15. Otherwise the loop
        // reads elements in any order until -1, setting bit 1, 2, 4 or 8 for code, msg, error and
        // description.
        @Override
        @NotNull
        public TapHttpResponseError deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Object code;
            Object msg;
            Object error;
            Object description;
            int seen;
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            if (compositeDecoder.decodeSequentially()) {
                code = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, null);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                msg = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
                error = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
                description = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
                seen = 15;
            } else {
                code = null;
                msg = null;
                error = null;
                description = null;
                boolean decoding = true;
                int found = 0;
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        decoding = false;
                    } else if (index == 0) {
                        code = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, code);
                        found |= 1;
                    } else if (index == 1) {
                        msg = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, msg);
                        found |= 2;
                    } else if (index == 2) {
                        error = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, error);
                        found |= 4;
                    } else {
                        // An index beyond 3 throws UnknownFieldException.
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        description = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, description);
                        found |= 8;
                    }
                }
                seen = found;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The casts accept null because every field is nullable; elements never read stay
            // null, and their bits stay clear.
            return new TapHttpResponseError(seen, (Integer) code, (String) msg, (String) error, (String) description, null);
        }

        // Wraps writeSelf between beginStructure and endStructure; with all fields null and
        // defaults not requested, the result is an empty structure.
        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull TapHttpResponseError value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            TapHttpResponseError.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * serializer() returns the shared singleton, the entry point for encoding or decoding this
         * type.
         */
        @NotNull
        public final KSerializer<TapHttpResponseError> serializer() {
            return Serializer.INSTANCE;
        }
    }

}
