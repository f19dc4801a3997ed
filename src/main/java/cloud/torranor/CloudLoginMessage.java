/*
 * Models a login request message made of a type, a message id and a nested payload, and converts
 * it to and from kotlinx.serialization formats. To encode, a serializer object opens a structure
 * and hands the fields, in fixed index order, to a static write method. To decode, it reads
 * elements either in sequence or by index and records each one it sees in a bitmask. It then
 * passes that mask to a constructor, which throws when a required element is absent. The nested
 * payload type follows the same pattern with ten elements, of which only the code challenge is
 * optional and defaults to null. Serial names in the descriptors, such as "message_id" and
 * "state", differ from the Java field names, so the descriptor decides the wire format.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value type: equality, hash code and string form all depend on the three fields.
 */
@Serializable
public final class CloudLoginMessage {
  @NotNull
  public static final Companion Companion = new Companion(null);

  @NotNull
  public final String type;

  @NotNull
  public final String id;

  @NotNull
  public final Data data;

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public CloudLoginMessage(int seen, String type, String id, Data data, SerializationConstructorMarker serializationConstructorMarker) {
    if (7 != (seen & 7)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 7, CloudLoginMessageSerializer.INSTANCE.getDescriptor());
    }
    this.type = type;
    this.id = id;
    this.data = data;
  }

  /**
   * Public constructor; throws if any argument is null, so every instance holds three non-null
   * fields.
   */
  public CloudLoginMessage(@NotNull String type, @NotNull String id, @NotNull Data data) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(data, "data");

    this.type = type;
    this.id = id;
    this.data = data;
  }

  @NotNull
  public final String component1() {
    return this.type;
  }

  @NotNull
  public final String component2() {
    return this.id;
  }

  @NotNull
  public final Data component3() {
    return this.data;
  }

  @NotNull
  public final CloudLoginMessage copy(@NotNull String type, @NotNull String id, @NotNull Data data) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(data, "data");

    return new CloudLoginMessage(type, id, data);
  }

  /**
   * Each set mask bit keeps the current value instead of the argument. For example, mask = 2 keeps
   * the existing id and takes type and data from the arguments; mask = 7 returns an equal copy.
   */
  public static /* synthetic */ CloudLoginMessage copy$default(CloudLoginMessage message, String type, String id, Data data, int mask, Object marker) {
    return message.copy((mask & 1) != 0 ? message.type : type, (mask & 2) != 0 ? message.id : id, (mask & 4) != 0 ? message.data : data);
  }

  @JvmStatic
  public static final void write(@NotNull CloudLoginMessage self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(output, "output");
    Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

    output.encodeStringElement(serialDesc, 0, self.type);
    output.encodeStringElement(serialDesc, 1, self.id);
    output.encodeSerializableElement(serialDesc, 2, Data.DataSerializer.INSTANCE, self.data);
  }

  @NotNull
  public final Data getPayload() {
    return this.data;
  }

  @NotNull
  public final String getMessageId() {
    return this.id;
  }

  @NotNull
  public final String getTypeName() {
    return this.type;
  }

  // Carry the serialization annotations of the properties.
  public static void getPayload$annotations() {
  }

  public static void getMessageId$annotations() {
  }

  public static void getTypeName$annotations() {
  }

  @Override
  @NotNull
  public String toString() {
    return "CloudLoginMessage(type=" + this.type + ", id=" + this.id + ", data=" + this.data + ")";
  }

  @Override
  public int hashCode() {
    // Combines hashes with multiplier 31, so for field hashes a, b, c the result is (a*31 + b)*31
    // + c, wrapping on int overflow. It agrees with equals, which compares the same three fields.
    return (((this.type.hashCode() * 31) + this.id.hashCode()) * 31) + this.data.hashCode();
  }

  @Override
  public boolean equals(@Nullable Object o) {
    // Returns at once for the same reference, then compares fields in declaration order and stops
    // at the first difference.
    if (this == o) return true;
    if (!(o instanceof CloudLoginMessage)) return false;

    CloudLoginMessage other = (CloudLoginMessage) o;

    if (!Intrinsics.areEqual(this.type, other.type)) return false;
    if (!Intrinsics.areEqual(this.id, other.id)) return false;
    if (!Intrinsics.areEqual(this.data, other.data)) return false;
    return true;
  }

  // Companion
  public static final class Companion {
    public Companion() {
    }

    public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    @NotNull
    public final KSerializer<CloudLoginMessage> serializer() {
      // Always returns the single shared serializer instance rather than creating one.
      return CloudLoginMessageSerializer.INSTANCE;
    }
  }

  // Serializer
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public static final class CloudLoginMessageSerializer implements GeneratedSerializer<CloudLoginMessage> {
    @NotNull
    public static final CloudLoginMessageSerializer INSTANCE = new CloudLoginMessageSerializer();

    // Built once in the static initializer and returned by getDescriptor for every encode and
    // decode.
    public static final SerialDescriptor descriptor;

    static {
      // Declares three elements; the order of addElement calls fixes the indices that write and
      // deserialize use. The false flags mark every element as required, which is what the
      // constructor's mask of 7 checks.
      PluginGeneratedSerialDescriptor classDesc = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.handlers.cloud.CloudLoginMessage", INSTANCE, 3);
      classDesc.addElement("type", false);
      classDesc.addElement("message_id", false);
      classDesc.addElement("data", false);
      descriptor = classDesc;
    }

    @Override
    @NotNull
    public KSerializer<?>[] childSerializers() {
      // Serializers listed in element-index order; the array must stay aligned with the
      // descriptor.
      return new KSerializer[]{
          StringSerializer.INSTANCE, StringSerializer.INSTANCE, Data.DataSerializer.INSTANCE
      };
    }

    @Override
    @NotNull
    public CloudLoginMessage deserialize(@NotNull Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");

      // Local values start as null and are filled as elements arrive; the mask tracks which ones
      // were actually read.
      SerialDescriptor serialDesc = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(serialDesc);

      String type = null;
      String id = null;
      Data data = null;

      int bitMask = 0;

      // Taken when the decoder reports that elements come in index order without index lookups.
      // All three are then read in turn, and the mask is set straight to 7.
      if (input.decodeSequentially()) {
        type = input.decodeStringElement(serialDesc, 0);
        id = input.decodeStringElement(serialDesc, 1);
        data = (Data) input.decodeSerializableElement(serialDesc, 2, Data.DataSerializer.INSTANCE, data);
        bitMask = 7;
      } else {
        // Otherwise asks the decoder for each next index until it returns -1 (done). Each index
        // sets its bit, so an element that appears twice keeps its last value without changing the
        // mask.
        boolean reading = true;
        while (reading) {
          int decodeElementIndex = input.decodeElementIndex(serialDesc);
          switch (decodeElementIndex) {
            case -1:
              reading = false;
              break;
            case 0:
              type = input.decodeStringElement(serialDesc, 0);
              bitMask |= 1;
              break;
            case 1:
              id = input.decodeStringElement(serialDesc, 1);
              bitMask |= 2;
              break;
            case 2:
              // The current data value is passed in as the previous value for the element decoder
              // to use.
              data = (Data) input.decodeSerializableElement(serialDesc, 2, Data.DataSerializer.INSTANCE, data);
              bitMask |= 4;
              break;
            default:
              // Any index beyond the three known elements aborts decoding.
              throw new UnknownFieldException(decodeElementIndex);
          }
        }
      }

      // Closes the structure before construction; missing-field validation happens only in the
      // constructor, from bitMask.
      input.endStructure(serialDesc);
      return new CloudLoginMessage(bitMask, type, id, data, null);
    }

    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull CloudLoginMessage value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");

      SerialDescriptor serialDesc = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDesc);

      // Delegates field output to the static write method, then closes the structure it opened.
      CloudLoginMessage.write(value, output, serialDesc);
      output.endStructure(serialDesc);
    }

    @Override
    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
      // The type has no type parameters, so the interface default is used.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
      // Returns the shared descriptor built in the static block.
      return descriptor;
    }
  }

  // Data
  @Serializable
  public static final class Data {

    // Companion
    @NotNull
    public static final DataCompanion Companion = new DataCompanion(null);

    /**
     * Element index 0, serial name "client_id".
     */
    @NotNull
    public final String clientId;

    /**
     * Element index 1, encoded as an array of strings. The array is stored as passed and returned
     * as the same reference, so changes made through a getter are visible in this object.
     */
    @NotNull
    public final String[] scopes;

    /**
     * Element index 2, written and read under the serial name "state", not "id".
     */
    @NotNull
    public final String id;

    /**
     * Element index 3, serial name "sdk_version".
     */
    @NotNull
    public final String sdkVersion;

    /**
     * Element index 4; the only primitive element, so deserialize starts it at false rather than
     * null.
     */
    public final boolean portrait;

    /**
     * Element indices 5 and 6, serial names "sdk_info" and "sdk_track_info".
     */
    @NotNull
    public final String sdkInfo;

    @NotNull
    public final String sdkTrackInfo;

    /**
     * Element index 7, serial name "response_type".
     */
    @NotNull
    public final String responseType;

    /**
     * Element index 8 and the only optional element; null when absent from the input or not
     * supplied.
     */
    @Nullable
    public final String codeChallenge;

    /**
     * Element index 9, serial name "code_challenge_method".
     */
    @NotNull
    public final String method;

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public Data(int seen, String clientId, String[] scopes, String id, String sdkVersion, boolean portrait, String sdkInfo, String sdkTrackInfo, String responseType, String codeChallenge, String method, SerializationConstructorMarker serializationConstructorMarker) {
      if (767 != (seen & 0b1011111111)) {
        PluginExceptionsKt.throwMissingFieldException(seen, 767, DataSerializer.INSTANCE.getDescriptor());
      }
      this.clientId = clientId;
      this.scopes = scopes;
      this.id = id;
      this.sdkVersion = sdkVersion;
      this.portrait = portrait;
      this.sdkInfo = sdkInfo;
      this.sdkTrackInfo = sdkTrackInfo;
      this.responseType = responseType;
      // When bit 8 is unset the element was never read, so the field is forced to its default of
      // null whatever argument was passed.
      if ((seen & 0b100000000) == 0) {
        this.codeChallenge = null;
      } else {
        this.codeChallenge = codeChallenge;
      }

      this.method = method;
    }

    /**
     * Public constructor; every argument except codeChallenge must be non-null or it throws.
     */
    public Data(@NotNull String clientId, @NotNull String[] scopes, @NotNull String id, @NotNull String sdkVersion, boolean portrait, @NotNull String sdkInfo, @NotNull String sdkTrackInfo, @NotNull String responseType, @Nullable String codeChallenge, @NotNull String method) {
      Intrinsics.checkNotNullParameter(clientId, "clientId");
      Intrinsics.checkNotNullParameter(scopes, "scopes");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
      Intrinsics.checkNotNullParameter(sdkInfo, "sdkInfo");
      Intrinsics.checkNotNullParameter(sdkTrackInfo, "sdkTrackInfo");
      Intrinsics.checkNotNullParameter(responseType, "responseType");
      Intrinsics.checkNotNullParameter(method, "method");

      this.clientId = clientId;
      this.scopes = scopes;
      this.id = id;
      this.sdkVersion = sdkVersion;
      this.portrait = portrait;
      this.sdkInfo = sdkInfo;
      this.sdkTrackInfo = sdkTrackInfo;
      this.responseType = responseType;
      this.codeChallenge = codeChallenge;
      this.method = method;
    }

    public /* synthetic */ Data(String clientId, String[] scopes, String id, String sdkVersion, boolean portrait, String sdkInfo, String sdkTrackInfo, String responseType, String codeChallenge, String method, int mask, DefaultConstructorMarker defaultConstructorMarker) {
      // Mask bit 0x100 means the caller left out codeChallenge, so null is used in place of the
      // passed argument.
      this(clientId, scopes, id, sdkVersion, portrait, sdkInfo, sdkTrackInfo, responseType, (mask & 0b100000000) != 0 ? null : codeChallenge, method);
    }

    @NotNull
    public final Data copy(@NotNull String clientId, @NotNull String[] scopes, @NotNull String id, @NotNull String sdkVersion, boolean portrait, @NotNull String sdkInfo, @NotNull String sdkTrackInfo, @NotNull String responseType, @Nullable String codeChallenge, @NotNull String method) {
      Intrinsics.checkNotNullParameter(clientId, "clientId");
      Intrinsics.checkNotNullParameter(scopes, "scopes");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(sdkVersion, "sdkVersion");
      Intrinsics.checkNotNullParameter(sdkInfo, "sdkInfo");
      Intrinsics.checkNotNullParameter(sdkTrackInfo, "sdkTrackInfo");
      Intrinsics.checkNotNullParameter(responseType, "responseType");
      Intrinsics.checkNotNullParameter(method, "method");

      return new Data(clientId, scopes, id, sdkVersion, portrait, sdkInfo, sdkTrackInfo, responseType, codeChallenge, method);
    }

    public static /* synthetic */ Data copy$default(Data data, String clientId, String[] scopes, String id, String sdkVersion, boolean portrait, String sdkInfo, String sdkTrackInfo, String responseType, String codeChallenge, String method, int mask, Object marker) {
      // Each set bit keeps the existing field instead of the argument. For example, mask 0x300
      // keeps codeChallenge and method and takes the other eight from the arguments.
      return data.copy((mask & 1) != 0 ? data.clientId : clientId, (mask & 2) != 0 ? data.scopes : scopes, (mask & 4) != 0 ? data.id : id,
          (mask & 8) != 0 ? data.sdkVersion : sdkVersion, (mask & 0x10) != 0 ? data.portrait : portrait, (mask & 0x20) != 0 ? data.sdkInfo : sdkInfo,
          (mask & 0x40) != 0 ? data.sdkTrackInfo : sdkTrackInfo, (mask & 0x80) != 0 ? data.responseType : responseType, (mask & 0x100) != 0 ? data.codeChallenge : codeChallenge,
          (mask & 0x200) != 0 ? data.method : method);
    }

    @NotNull
    public final String getClientIdValue() {
      return this.clientId;
    }

    @NotNull
    public final String[] getScopesArray() {
      return this.scopes;
    }

    @NotNull
    public final String getIdValue() {
      return this.id;
    }

    @NotNull
    public final String getSdkVersionName() {
      return this.sdkVersion;
    }

    public final boolean isPortraitFlag() {
      return this.portrait;
    }

    @NotNull
    public final String getSdkInfoValue() {
      return this.sdkInfo;
    }

    @NotNull
    public final String getTrackInfo() {
      return this.sdkTrackInfo;
    }

    @NotNull
    public final String getResponseTypeValue() {
      return this.responseType;
    }

    @Nullable
    public final String getCodeChallengeValue() {
      return this.codeChallenge;
    }

    @NotNull
    public final String getMethodValue() {
      return this.method;
    }

    @JvmStatic
    public static final void write(@NotNull Data self, @NotNull CompositeEncoder output, @NotNull SerialDescriptor serialDesc) {
      Intrinsics.checkNotNullParameter(self, "self");
      Intrinsics.checkNotNullParameter(output, "output");
      Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");

      output.encodeStringElement(serialDesc, 0, self.clientId);
      output.encodeSerializableElement(serialDesc, 1, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), self.scopes);
      output.encodeStringElement(serialDesc, 2, self.id);
      output.encodeStringElement(serialDesc, 3, self.sdkVersion);
      output.encodeBooleanElement(serialDesc, 4, self.portrait);
      output.encodeStringElement(serialDesc, 5, self.sdkInfo);
      output.encodeStringElement(serialDesc, 6, self.sdkTrackInfo);
      output.encodeStringElement(serialDesc, 7, self.responseType);
      // A null code challenge is left out unless the format asks for defaults to be encoded.
      // Omitting it round-trips to null, because the constructor defaults a missing bit 8 to null.
      if (output.shouldEncodeElementDefault(serialDesc, 8) || self.codeChallenge != null) {
        output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, self.codeChallenge);
      }
      output.encodeStringElement(serialDesc, 9, self.method);
    }

    @Nullable
    public final String getCodeChallenge() {
      return this.codeChallenge;
    }

    @NotNull
    public final String getClientId() {
      return this.clientId;
    }

    @NotNull
    public final String getSdkVersion() {
      return this.sdkVersion;
    }

    @NotNull
    public final String getResponseType() {
      return this.responseType;
    }

    public final boolean isPortrait() {
      return this.portrait;
    }

    @NotNull
    public final String getMethod() {
      return this.method;
    }

    @NotNull
    public final String getSdkInfo() {
      return this.sdkInfo;
    }

    @NotNull
    public final String getId() {
      return this.id;
    }

    @NotNull
    public final String getSdkTrackInfo() {
      return this.sdkTrackInfo;
    }

    @NotNull
    public final String[] getScopes() {
      return this.scopes;
    }

    // Carry the serialization annotations of the properties.
    public static void getClientId$annotations() {
    }

    public static void getCodeChallenge$annotations() {
    }

    public static void getId$annotations() {
    }

    public static void getMethod$annotations() {
    }

    public static void getResponseType$annotations() {
    }

    public static void getScopes$annotations() {
    }

    public static void getSdkInfo$annotations() {
    }

    public static void getSdkTrackInfo$annotations() {
    }

    public static void getSdkVersion$annotations() {
    }

    public static void isPortrait$annotations() {
    }

    @Override
    public int hashCode() {
      // Folds fields in declaration order with multiplier 31. The scopes array is hashed by its
      // contents through Arrays.hashCode, portrait adds 1 or 0, and a null codeChallenge adds 0.
      int result = this.clientId.hashCode();
      result = (31 * result) + Arrays.hashCode(this.scopes);
      result = (31 * result) + this.id.hashCode();
      result = (31 * result) + this.sdkVersion.hashCode();
      result = (31 * result) + (this.portrait ? 1 : 0);
      result = (31 * result) + this.sdkInfo.hashCode();
      result = (31 * result) + this.sdkTrackInfo.hashCode();
      result = (31 * result) + this.responseType.hashCode();
      result = (31 * result) + (this.codeChallenge == null ? 0 : this.codeChallenge.hashCode());
      result = (31 * result) + this.method.hashCode();
      return result;
    }

    @Override
    @NotNull
    public String toString() {
      // Scopes are printed by element through Arrays.toString, for example [a, b], rather than as
      // an array reference.
      return "Data(clientId=" + this.clientId + ", scopes=" + Arrays.toString(this.scopes) + ", id=" + this.id + ", sdkVersion=" + this.sdkVersion + ", isPortrait=" + this.portrait + ", sdkInfo=" + this.sdkInfo + ", sdkTrackInfo=" + this.sdkTrackInfo + ", responseType=" + this.responseType + ", codeChallenge=" + this.codeChallenge + ", method=" + this.method + ")";
    }

    @Override
    public boolean equals(@Nullable Object o) {
      // Returns true at once for the same reference, otherwise compares fields in declaration
      // order and returns false at the first mismatch.
      if (this == o) return true;
      if (!(o instanceof Data)) return false;

      Data other = (Data) o;

      if (!Intrinsics.areEqual(this.clientId, other.clientId)) return false;
      if (!Intrinsics.areEqual(this.scopes, other.scopes)) return false;
      if (!Intrinsics.areEqual(this.id, other.id)) return false;
      if (!Intrinsics.areEqual(this.sdkVersion, other.sdkVersion)) return false;
      if (this.portrait != other.portrait) return false;
      if (!Intrinsics.areEqual(this.sdkInfo, other.sdkInfo)) return false;
      if (!Intrinsics.areEqual(this.sdkTrackInfo, other.sdkTrackInfo)) return false;
      if (!Intrinsics.areEqual(this.responseType, other.responseType)) return false;
      if (!Intrinsics.areEqual(this.codeChallenge, other.codeChallenge)) return false;
      if (!Intrinsics.areEqual(this.method, other.method)) return false;
      return true;
    }

    // Serializer
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class DataSerializer implements GeneratedSerializer<Data> {
      @NotNull
      public static final DataSerializer INSTANCE = new DataSerializer();

      // Built once in the static block and shared by every encode and decode of the payload.
      public static final SerialDescriptor descriptor;

      static {
        // Declares ten elements in index order. Only index 8 is flagged optional (true), which is
        // why the constructor's required mask leaves out bit 8.
        PluginGeneratedSerialDescriptor classDesc = new PluginGeneratedSerialDescriptor("com.taptap.sdk.login.internal.handlers.cloud.CloudLoginMessage.Data", INSTANCE, 10);
        classDesc.addElement("client_id", false);
        classDesc.addElement("scopes", false);
        // The id field travels under the serial name "state".
        classDesc.addElement("state", false);
        classDesc.addElement("sdk_version", false);
        classDesc.addElement("portrait", false);
        classDesc.addElement("sdk_info", false);
        classDesc.addElement("sdk_track_info", false);
        classDesc.addElement("response_type", false);
        classDesc.addElement("code_challenge", true);
        classDesc.addElement("code_challenge_method", false);
        descriptor = classDesc;
      }

      @Override
      @NotNull
      public KSerializer<?>[] childSerializers() {
        // One serializer per element index, 0 to 9. Index 8 is wrapped as nullable so a null code
        // challenge can be encoded and decoded.
        return new KSerializer[]{
            StringSerializer.INSTANCE,
            new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE),
            StringSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            BooleanSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            StringSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            StringSerializer.INSTANCE
        };
      }

      @Override
      @NotNull
      public Data deserialize(@NotNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        // Every local starts empty (null, or false for portrait); only bits set in bitMask count
        // as present when the constructor checks them.
        SerialDescriptor serialDesc = this.getDescriptor();
        CompositeDecoder input = decoder.beginStructure(serialDesc);

        String clientId = null;
        String id = null;
        String sdkVersion = null;
        String responseType = null;
        String method = null;
        String sdkInfo = null;
        String sdkTrackInfo = null;
        String codeChallenge = null;
        String[] scopes = null;
        boolean portrait = false;

        int bitMask = 0;

        // Sequential formats supply all ten elements in order, so the mask is set to 1023 with
        // every bit on, including the optional bit 8.
        if (input.decodeSequentially()) {
          clientId = input.decodeStringElement(serialDesc, 0);
          // The current scopes value (still null here) is passed as the previous value to the
          // array decoder.
          scopes = (String[]) input.decodeSerializableElement(serialDesc, 1, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), scopes);
          id = input.decodeStringElement(serialDesc, 2);
          sdkVersion = input.decodeStringElement(serialDesc, 3);
          portrait = input.decodeBooleanElement(serialDesc, 4);
          sdkInfo = input.decodeStringElement(serialDesc, 5);
          sdkTrackInfo = input.decodeStringElement(serialDesc, 6);
          responseType = input.decodeStringElement(serialDesc, 7);
          codeChallenge = (String) input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, codeChallenge);
          method = input.decodeStringElement(serialDesc, 9);
          bitMask = 1023;
        } else {
          // Reads indices until -1. Each element sets the bit equal to 1 shifted by its index, for
          // example index 4 sets 16, so the constructor can tell which elements were present.
          boolean reading = true;
          while (reading) {
            int decodeElementIndex = input.decodeElementIndex(serialDesc);
            switch (decodeElementIndex) {
              case -1:
                reading = false;
                break;
              case 0:
                clientId = input.decodeStringElement(serialDesc, 0);
                bitMask |= 1;
                break;
              case 1:
                scopes = (String[]) input.decodeSerializableElement(serialDesc, 1, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE), scopes);
                bitMask |= 2;
                break;
              case 2:
                id = input.decodeStringElement(serialDesc, 2);
                bitMask |= 4;
                break;
              case 3:
                sdkVersion = input.decodeStringElement(serialDesc, 3);
                bitMask |= 8;
                break;
              case 4:
                portrait = input.decodeBooleanElement(serialDesc, 4);
                bitMask |= 16;
                break;
              case 5:
                sdkInfo = input.decodeStringElement(serialDesc, 5);
                bitMask |= 32;
                break;
              case 6:
                sdkTrackInfo = input.decodeStringElement(serialDesc, 6);
                bitMask |= 64;
                break;
              case 7:
                responseType = input.decodeStringElement(serialDesc, 7);
                bitMask |= 128;
                break;
              case 8:
                codeChallenge = (String) input.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, codeChallenge);
                bitMask |= 256;
                break;
              case 9:
                method = input.decodeStringElement(serialDesc, 9);
                bitMask |= 512;
                break;
              default:
                // Any index outside 0 to 9 stops decoding with an exception.
                throw new UnknownFieldException(decodeElementIndex);
            }
          }
        }

        input.endStructure(serialDesc);
        // Required-field validation and the null default for an absent code challenge both happen
        // in the constructor, driven by bitMask.
        return new Data(bitMask, clientId, scopes, id, sdkVersion, portrait, sdkInfo, sdkTrackInfo, responseType, codeChallenge, method, null);
      }

      @Override
      public void serialize(@NotNull Encoder encoder, @NotNull Data value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");

        SerialDescriptor serialDesc = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);

        // Delegates element output to the static write method, so its optional code-challenge rule
        // applies here as well.
        Data.write(value, output, serialDesc);
        output.endStructure(serialDesc);
      }

      @Override
      @NotNull
      public KSerializer<?>[] typeParametersSerializers() {
        // No type parameters, so the interface default is returned.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      @Override
      @NotNull
      public SerialDescriptor getDescriptor() {
        // Returns the shared payload descriptor.
        return descriptor;
      }
    }

    // Companion
    public static final class DataCompanion {
      public DataCompanion() {
      }

      public /* synthetic */ DataCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
      }

      @NotNull
      public final KSerializer<Data> serializer() {
        // Returns the shared payload serializer instance.
        return DataSerializer.INSTANCE;
      }
    }
  }
}
