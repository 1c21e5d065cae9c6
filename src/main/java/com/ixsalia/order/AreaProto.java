/*
 * Defines protocol-buffer message types for dining areas, the tables in each area, the orders
 * placed at a table, and table status records, together with the descriptor wiring they all share.
 * A static initializer builds one file descriptor and then fetches each message descriptor by
 * position, pairing it with a field accessor table that the message class and its builder use for
 * reflective access. Each message class parses itself in a private constructor that reads a
 * CodedInputStream, records which fields were present in a bit field, and writes, sizes, compares
 * and hashes only those fields plus any unknown fields it kept. Builders gather state and copy it
 * into a new immutable message in buildPartial, and build also rejects a message whose required
 * fields are absent. Messages nest as AreaList, then Area, then TableInfo, then TableOrder, and
 * the isInitialized checks recurse down that chain; TableStatusRecord stands alone.
 */
package com.ixsalia.order;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AreaProto {

    /**
     * Not final because it is assigned inside the assigner callback below, not directly by the
     * static initializer. Every getDescriptor and getDescriptorForType in the nested classes reads
     * from the descriptors derived from it, so it must be set before any of them run.
     */
    private static Descriptors.FileDescriptor fileDescriptor;
    /**
     * Each message type has a descriptor and an accessor table. Both are filled once in the static
     * block below, in index order, and then read by the matching nested class. A descriptor
     * fetched at the wrong index would pair a class with the wrong field layout, and reflective
     * calls such as getField or setField would then fail.
     */
    private static final Descriptors.Descriptor areaListDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable areaListFieldAccessorTable;
    private static final Descriptors.Descriptor areaDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable areaFieldAccessorTable;
    private static final Descriptors.Descriptor tableInfoDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable tableInfoFieldAccessorTable;
    private static final Descriptors.Descriptor tableOrderDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable tableOrderFieldAccessorTable;
    private static final Descriptors.Descriptor tableStatusRecordDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable tableStatusRecordFieldAccessorTable;
    private static final Descriptors.Descriptor requestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable requestFieldAccessorTable;
    private static final Descriptors.Descriptor searchDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable searchFieldAccessorTable;

    // Builds the file descriptor, then looks up each message type and its field accessor table by index.
    static {
        // The protobuf runtime joins the strings of this array into the serialized file descriptor
        // that it parses. The order of the message types inside that descriptor fixes the
        // positions 0 through 6 used in the lookups below.
        java.lang.String[] descriptorData = {
                "",
                "",
                ""
        };
        // The runtime calls this callback once the root FileDescriptor has been built. Storing
        // root is the only way the descriptor reaches fileDescriptor. Returning null tells the
        // runtime that no extension registry has to be filled for this file.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                return null;
            }
        };
        // The empty array means this descriptor depends on no other descriptor files. This call
        // must finish before the lookups that follow, because getFileDescriptor only returns the
        // value the assigner stored; if it ran later, getMessageTypes would be called on null.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData, new Descriptors.FileDescriptor[0],
                assigner);
        // Position 0 is AreaList. Each getMessageTypes().get(i) below relies on the declaration
        // order inside the descriptor, so positions 0 to 6 map to AreaList, Area, TableInfo,
        // TableOrder, TableStatusRecord and the two later descriptors, in that order.
        areaListDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(0);
        // The runtime pairs the names in the string array with the descriptor's fields in order.
        // When ensureFieldAccessorsInitialized is first called, it uses each name to look up
        // accessor methods on the message and builder classes by reflection, for example
        // getAreaDataList and getAreaDataCount for "AreaData".
        areaListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(areaListDescriptor,
                new String[]{"AreaData",});
        areaDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(1);
        areaFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(areaDescriptor,
                new String[]{"", "Name", "TableData",});
        // TableInfo has nine fields in the descriptor, and this array lists one accessor name per
        // field, in field-number order. That order must stay aligned with the descriptor for the
        // reflective accessors to reach the right getters.
        tableInfoDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(2);
        tableInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(tableInfoDescriptor,
                new String[]{"", "AreaID", "Name",
                        "MaxPerson", "Status", "OrderNo",
                        "CreateTime", "ActualPerson", "TableNumbers",});
        tableOrderDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(3);
        tableOrderFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(tableOrderDescriptor,
                new String[]{"", "CreateTime",
                        "OrderNo", "TableId", "RealPeople",
                        "TableState"});
        // The TableStatusRecord names follow the same field order as its parsing switch: three
        // strings, then the table id, then four int counters.
        tableStatusRecordDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(4);
        tableStatusRecordFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(tableStatusRecordDescriptor,
                new String[]{"Type", "SubType", "ShopId",
                        "TableId", "TableStatus", "NumberId",
                        "ActualPerson", "NumberActualPerson"});

        requestDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(5);
        requestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(requestDescriptor,
                new String[]{"ShopId", "UserName",
                        "Password", "AuthType", "Version", "Scope", "Page", "Sort", "Filter", "SqlWithDoc", "BPartnerType"});
        searchDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(6);
        searchFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(searchDescriptor,
                new String[]{"FromTime", "SearchPhrase", "CurPosition", "PageLimit"});

    }

    /**
     * Returns the root descriptor stored by the assigner during static initialization. Each nested
     * getDescriptor returns one of the message descriptors taken from this root by index.
     */
    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * List of dining areas.
     */
    public static final class AreaList extends
            GeneratedMessageV3 implements
            AreaListOrBuilder {
        /**
         * Used only by Builder.buildPartial. super(builder) carries over the builder's unknown
         * fields, and buildPartial then assigns areaData_ directly on the new instance.
         */
        private AreaList(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used for the shared default instance and as the first step of the parsing constructor.
         * Starting from the shared immutable empty list means a message with no areas never
         * allocates, and the list reference is never null.
         */
        private AreaList() {
            areaData_ = java.util.Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads one AreaList off the wire by looping over tags until end of input. The nested Area
         * messages are parsed recursively through Area.PARSER. Any read error is converted into
         * InvalidProtocolBufferException with this half-built instance attached.
         */
        private AreaList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Bit 0x1 of this local mask records that the shared empty list has been replaced by a
            // private ArrayList. The first area allocates that list, and the finally block uses
            // the bit to decide whether to freeze it.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input or at the current length limit of
                    // a nested message, which ends the loop through case 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Java picks the default branch only when no case label matches, so its
                        // place before the numbered cases does not change dispatch. Unrecognised
                        // tags are kept in unknownFields so they are written back out unchanged.
                        // parseUnknownField returns false on an end-group tag, which also ends the
                        // loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, (1 << 3) | 2 = 10, a
                        // length-delimited nested message. Each occurrence appends one Area, so
                        // three occurrences on the wire give a list of three in wire order.
                        case 10: {
                            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                areaData_ = new java.util.ArrayList<Area>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            areaData_.add(input.readMessage(Area.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partially filled message lets Builder.mergeFrom recover and merge
                // whatever areas were read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // The finally block runs on success and on failure alike, so the instance attached
                // to an exception is also frozen. The list is wrapped only when this constructor
                // allocated it; otherwise it is still the shared empty list from this().
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    areaData_ = java.util.Collections.unmodifiableList(areaData_);
                }
                this.unknownFields = unknownFields.build();
                // Required for any GeneratedMessageV3 built by parsing. It freezes extension state
                // and costs nothing here, since no extensions are declared.
                makeExtensionsImmutable();
            }
        }

        /**
         * Static accessor returning the descriptor found at position 0 of the file descriptor.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return areaListDescriptor;
        }

        /**
         * On first call, ensureFieldAccessorsInitialized binds the accessor table to the AreaList
         * and Builder classes, then returns the same table on later calls. The runtime's
         * reflective operations, such as getField and setField, go through it.
         */
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return areaListFieldAccessorTable.ensureFieldAccessorsInitialized(
                    AreaList.class, AreaList.Builder.class);
        }

        /**
         * The field number that appears in tags (1 << 3 | 2 = 10) and is mixed into hashCode.
         */
        public static final int AREADATA_FIELD_NUMBER = 1;

        /**
         * Never null in a built message: it is either the shared empty list or an unmodifiable
         * list. The getters below return it directly, so callers cannot change a message through
         * them.
         */
        private List<Area> areaData_;

        public List<Area> getAreaDataList() {
            return areaData_;
        }

        /**
         * Returns the same list as getAreaDataList, typed as the OrBuilder interface so it matches
         * what the builder exposes.
         */
        public List<? extends AreaOrBuilder>
        getAreaDataOrBuilderList() {
            return areaData_;
        }

        public int getAreaDataCount() {
            return areaData_.size();
        }

        /**
         * Delegates to List.get, so an index outside 0 to getAreaDataCount() - 1 throws
         * IndexOutOfBoundsException.
         */
        public Area getAreaData(int index) {
            return areaData_.get(index);
        }

        public AreaOrBuilder getAreaDataOrBuilder(
                int index) {
            return areaData_.get(index);
        }

        /**
         * Cache of the required-field check: -1 means not yet computed, 0 means false, 1 means
         * true. Caching is valid only because a built message never changes.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // AreaList has no required fields of its own. It is initialized exactly when every
            // nested Area is, so an empty list yields true, and one Area missing its name yields
            // false and caches 0.
            for (int i = 0; i < getAreaDataCount(); i++) {
                if (!getAreaData(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each area as length-delimited field 1 in list order, then any unknown fields
         * verbatim. The bytes written must match getSerializedSize, because writeMessage writes
         * each nested size prefix from the nested message's own memoized size.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < areaData_.size(); i++) {
                output.writeMessage(1, areaData_.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * memoizedSize is inherited and is -1 until first computed. computeMessageSize counts the
         * tag, the length varint and the body; an Area whose body is 7 bytes adds 1 + 1 + 7 = 9.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < areaData_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, areaData_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * A non-AreaList argument falls through to super.equals, which compares generically
         * through descriptors. Lists are compared element by element in order, so the same areas
         * in a different order are not equal. Unknown fields must match too.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AreaList)) {
                return super.equals(obj);
            }
            AreaList other = (AreaList) obj;

            boolean result = true;
            result = result && getAreaDataList()
                    .equals(other.getAreaDataList());
            result = result &&
                    unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Memoized in memoizedHashCode, where 0 marks not yet computed, so a hash that happens to
         * equal 0 is recomputed on every call. The list adds its field number and contents only
         * when non-empty, which keeps the hash consistent with equals for empty lists.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (getAreaDataCount() > 0) {
                hash = (37 * hash) + AREADATA_FIELD_NUMBER;
                hash = (53 * hash) + getAreaDataList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom overload delegates to PARSER. Unlike parsePartialFrom, parseFrom throws
         * InvalidProtocolBufferException when the parsed result fails isInitialized, for example
         * when one Area lacks its id.
         */
        public static AreaList parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AreaList parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AreaList parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AreaList parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AreaList parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AreaList parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * parseWithIOException rethrows an IOException that parsing wrapped, so stream errors
         * reach the caller as IOException rather than as a protocol error.
         */
        public static AreaList parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static AreaList parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * follow one another on one stream. It returns null when the stream is already at its end
         * before the prefix.
         */
        public static AreaList parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static AreaList parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The CodedInputStream variants read from the stream's current position up to its end or
         * current limit.
         */
        public static AreaList parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static AreaList parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder
        newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance's toBuilder returns a fresh empty Builder, so this never merges
         * anything.
         */
        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Copies prototype into a fresh builder through mergeResponse. The builder then shares the
         * prototype's immutable list until the first edit copies it.
         */
        public static Builder
        newBuilder(AreaList prototype) {
            return defaultInstance.toBuilder().mergeResponse(prototype);
        }

        /**
         * Short-circuits for the default instance, where merging would be a no-op. Otherwise it
         * merges this message into an empty builder, which adopts the list by reference.
         */
        @Override
        public Builder
        toBuilder() {
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeResponse(this);
        }

        /**
         * Used by the runtime when this message is edited as a nested field of a parent builder.
         * The parent is then told about changes made through the child.
         */
        @Override
        protected Builder
        newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of AreaList. The repeated field lives either in areaData_ or, once
         * getAreaDataFieldBuilder has run, in areaDataBuilder_, never in both. Each accessor
         * checks which one is active.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder
                implements
                AreaListOrBuilder {

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return areaListFieldAccessorTable.ensureFieldAccessorsInitialized(
                        AreaList.class, AreaList.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Creates the repeated field builder eagerly only when the library's
             * alwaysUseFieldBuilders flag is set. Otherwise it is created lazily, and plain lists
             * are used until then.
             */
            private void maybeForceBuilderInitialization() {
                if (AreaList.alwaysUseFieldBuilders) {
                    getAreaDataFieldBuilder();
                }
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return areaListDescriptor;
            }

            @Override
            public AreaList getDefaultInstanceForType() {
                return AreaList.getDefaultInstance();
            }

            /**
             * Builds with buildPartial, then throws an UninitializedMessageException naming the
             * missing fields if any nested Area lacks a required field. The builder's state is
             * already handed over at that point.
             */
            public AreaList build() {
                AreaList result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException((Message) result);
                }
                return result;
            }

            /**
             * Without a field builder, the list is frozen and its ownership bit cleared, so the
             * message and the builder share it safely. For example, add two areas, build message
             * A, then add a third: ensureAreaDataIsMutable copies the two into a new list, and A
             * keeps two.
             */
            public AreaList
            buildPartial() {
                AreaList result =
                        new AreaList(this);
                int from_bitField0_ = bitField0_;
                if (areaDataBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        areaData_ = java.util.Collections.unmodifiableList(areaData_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.areaData_ = areaData_;
                } else {
                    result.areaData_ = areaDataBuilder_
                            .build();
                }
                // Tells the base builder that a message has been produced, which resets its
                // clean-state tracking for parent notifications.
                onBuilt();
                return result;
            }

            public Builder
            clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Takes a fast typed path when other is an AreaList. Any other message goes through
             * the reflective merge in super, which requires a matching descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof AreaList) {
                    return mergeResponse((AreaList) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends other's areas after this builder's and merges its unknown fields; nothing is
             * replaced. For example, a builder holding 2 areas merged with a message holding 3
             * ends with 5, with the original 2 first. Passing the default instance returns at
             * once.
             */
            public Builder
            mergeResponse(AreaList other) {
                if (other == AreaList.getDefaultInstance()) {
                    return this;
                }
                if (areaDataBuilder_ == null) {
                    if (!other.areaData_.isEmpty()) {
                        // When this builder's list is empty, other's immutable list is adopted by
                        // reference and the ownership bit cleared. The next edit therefore copies
                        // it instead of changing other.
                        if (areaData_.isEmpty()) {
                            areaData_ = other.areaData_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            // Both lists are non-empty here, so this builder's list must be a
                            // private ArrayList before addAll; otherwise it could be modifying
                            // another message's frozen list.
                            ensureAreaDataIsMutable();
                            areaData_.addAll(other.areaData_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.areaData_.isEmpty()) {
                        // An empty field builder is discarded and other's list adopted by
                        // reference, the same shortcut as in the plain-list branch. The field
                        // builder is recreated only under alwaysUseFieldBuilders.
                        if (areaDataBuilder_.isEmpty()) {
                            areaDataBuilder_.dispose();
                            areaDataBuilder_ = null;
                            areaData_ = other.areaData_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            areaDataBuilder_ =
                                    AreaList.alwaysUseFieldBuilders ?
                                            getAreaDataFieldBuilder() : null;
                        } else {
                            areaDataBuilder_.addAllMessages(other.areaData_);
                        }
                    }
                }
                // Unknown fields from other are merged into this builder's set.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Same rule as the message's check, but not memoized because the builder can still
             * change.
             */
            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getAreaDataCount(); i++) {
                    if (!getAreaData(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * parsePartialFrom skips the required-field check, so incomplete input still merges.
             * On a parse error the unfinished message carried by the exception is merged in the
             * finally block before the exception propagates, so the areas read before the error
             * are kept.
             */
            public Builder
            mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AreaList parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AreaList) e.getUnfinishedMessage();
                    // unwrapIOException returns the original IOException when the protocol error
                    // wrapped one, so callers see the underlying stream failure.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeResponse(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * In this builder, bit 0x1 only means that areaData_ is a private mutable ArrayList
             * that may be changed in place.
             */
            private int bitField0_;

            /**
             * Starts as the shared immutable empty list. Any in-place change must first call
             * ensureAreaDataIsMutable.
             */
            private List<Area> areaData_ =
                    java.util.Collections.emptyList();

            /**
             * Copy-on-write: the list is copied into a new ArrayList only when not already owned,
             * so repeated edits copy at most once per build cycle.
             */
            private void ensureAreaDataIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    areaData_ = new java.util.ArrayList<Area>(areaData_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until getAreaDataFieldBuilder creates it. Once it exists, areaData_ is null and
             * all reads go through this builder.
             */
            private RepeatedFieldBuilderV3<
                    Area, Area.Builder, AreaOrBuilder> areaDataBuilder_;

            /**
             * Branches on which representation is active, because after the switch areaData_ is
             * null and calling size on it would throw.
             */
            public int getAreaDataCount() {
                if (areaDataBuilder_ == null) {
                    return areaData_.size();
                } else {
                    return areaDataBuilder_.getCount();
                }
            }

            public Area getAreaData(int index) {
                if (areaDataBuilder_ == null) {
                    return areaData_.get(index);
                } else {
                    return areaDataBuilder_.getMessage(index);
                }
            }

            /**
             * Hands the current list and its ownership flag to RepeatedFieldBuilderV3.
             * getParentForChildren and isClean let nested edits reach this builder's parent.
             * Nulling areaData_ afterwards ensures nothing reads the stale list.
             */
            private RepeatedFieldBuilderV3<
                    Area, Area.Builder, AreaOrBuilder> getAreaDataFieldBuilder() {
                if (areaDataBuilder_ == null) {
                    areaDataBuilder_ = new RepeatedFieldBuilderV3<
                            Area, Area.Builder, AreaOrBuilder>(
                            areaData_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    areaData_ = null;
                }
                return areaDataBuilder_;
            }

            /**
             * Overridden only to narrow the return type to this Builder for chained calls.
             */
            public final Builder
            setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder
            mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared instance with every field at its default and an empty list. Merge methods compare
         * against it by identity to skip work.
         */
        public static AreaList getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<AreaList> parser() {
            return PARSER;
        }

        @Override
        public Parser<AreaList> getParserForType() {
            return PARSER;
        }

        @Override
        public AreaList getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Assigned in the static block that follows. That block runs before the PARSER initializer
         * because static initializers run in textual order.
         */
        private static final AreaList defaultInstance;

        static {
            defaultInstance = new AreaList();
        }

        /**
         * Each parsePartialFrom call creates a new message through the private parsing
         * constructor. AbstractParser adds the initialization check used by the parseFrom
         * overloads. parser() and getParserForType return this same instance.
         */
        @Deprecated
        public static final Parser<AreaList> PARSER =
                new AbstractParser() {

                    public AreaList parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new AreaList(input, extensionRegistry);
                    }
                };

    }

    /**
     * Declares nothing beyond MessageOrBuilder; both AreaList and its Builder implement it, so
     * code can read either through one type.
     */
    public interface AreaListOrBuilder
            extends
            MessageOrBuilder {

    }

    /**
     * Dining area with its tables.
     */
    public static final class Area extends
            GeneratedMessageV3 implements
            AreaOrBuilder {
        /**
         * Used by Builder.buildPartial, which fills the fields and the presence bits directly
         * after this call.
         */
        private Area(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * These defaults are what the getters return when a field is absent. hasId and hasName are
         * what tell an absent id apart from an explicit id of 0.
         */
        private Area() {
            id_ = 0L;
            name_ = "";
            tableData_ = java.util.Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses id, name and the repeated tables by tag. Presence bits go straight into
         * bitField0_, while the table list uses a separate local mask only to track allocation.
         */
        private Area(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0, (1 << 3) | 0 = 8, a varint. A
                        // repeated tag 8 overwrites the earlier value, so the last id on the wire
                        // wins.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            id_ = input.readInt64();
                            break;
                        }
                        // Tag 18 is field 2, length-delimited. The raw bytes are stored without
                        // checking UTF-8; decoding is deferred to getName, and the original bytes
                        // stay available for reserialization.
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            name_ = bs;
                            break;
                        }
                        // Tag 26 is field 3, length-delimited. This local mask uses bit 0x4,
                        // separate from the presence bits in bitField0_, to note that a private
                        // table list has been allocated.
                        case 26: {
                            if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                                tableData_ = new java.util.ArrayList<TableInfo>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            tableData_.add(
                                    input.readMessage(TableInfo.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    tableData_ = java.util.Collections.unmodifiableList(tableData_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return areaDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return areaFieldAccessorTable.ensureFieldAccessorsInitialized(
                    Area.class, Area.Builder.class);
        }

        /**
         * Presence bits: 0x1 for id and 0x2 for name. They are set by parsing or copied in by
         * buildPartial, and never change afterwards.
         */
        private int bitField0_;

        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getId() {
            return id_;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        /**
         * Holds either the String or the ByteString form of the name. volatile makes a cached
         * conversion visible to other threads; a race only repeats the conversion, since both
         * forms hold the same value.
         */
        private volatile Object name_;

        public boolean hasName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes stored bytes as UTF-8 and caches the String only if the bytes are valid UTF-8.
         * Invalid bytes are decoded again on every call, and the original bytes are kept so
         * serialization stays exact.
         */
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }

        /**
         * The reverse of getName: encodes a cached String to UTF-8 once and stores the ByteString,
         * so later serialization does not encode it again.
         */
        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TABLEDATA_FIELD_NUMBER = 3;
        /**
         * Never null in a built message: it is the shared empty list, an unmodifiable list from
         * parsing, or the list frozen by buildPartial.
         */
        private List<TableInfo> tableData_;

        public List<TableInfo> getTableDataList() {
            return tableData_;
        }

        public List<? extends TableInfoOrBuilder>
        getTableDataOrBuilderList() {
            return tableData_;
        }

        public int getTableDataCount() {
            return tableData_.size();
        }

        public TableInfo getTableData(int index) {
            return tableData_.get(index);
        }

        public TableInfoOrBuilder getTableDataOrBuilder(
                int index) {
            return tableData_.get(index);
        }

        private byte memoizedIsInitialized = -1;

        /**
         * id and name are required, and each nested TableInfo must itself be initialized. For
         * example, an Area with id and name whose one table lacks a status gives false and caches
         * 0.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getTableDataCount(); i++) {
                if (!getTableData(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the present fields in ascending field number, then the tables, then unknown
         * fields. writeString accepts either form of name_, so no conversion is forced here.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, name_);
            }
            for (int i = 0; i < tableData_.size(); i++) {
                output.writeMessage(3, tableData_.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * For example, id 300 takes 1 tag byte plus a 2-byte varint, 3 bytes. Name "Hall" takes 1
         * tag byte, 1 length byte and 4 bytes, 6 in all. A negative id always needs a 10-byte
         * varint.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, name_);
            }
            for (int i = 0; i < tableData_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, tableData_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Presence is compared before values, so a message with no id differs from one with id 0,
         * even though getId returns 0 for both. Names are compared as decoded Strings, not as
         * bytes.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Area)) {
                return super.equals(obj);
            }
            Area other = (Area) obj;

            boolean result = true;
            result = result && (hasId() == other.hasId());
            if (hasId()) {
                result = result && (getId()
                        == other.getId());
            }
            result = result && (hasName() == other.hasName());
            if (hasName()) {
                result = result && getName()
                        .equals(other.getName());
            }
            result = result && getTableDataList()
                    .equals(other.getTableDataList());
            result = result &&
                    unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Present longs are folded by Internal.hashLong, which XORs the high and low 32-bit
         * halves. For example, id -1 folds to 0 and id 5 folds to 5.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (hasId()) {
                hash = (37 * hash) + ID_FIELD_NUMBER;
                hash = (53 * hash) + Internal
                        .hashLong(getId());
            }
            if (hasName()) {
                hash = (37 * hash) + NAME_FIELD_NUMBER;
                hash = (53 * hash) + getName().hashCode();
            }
            if (getTableDataCount() > 0) {
                hash = (37 * hash) + TABLEDATA_FIELD_NUMBER;
                hash = (53 * hash) + getTableDataList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Area parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Area parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Area parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Area parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Area parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Area parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Area parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Area parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Area parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Area parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Area parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Area parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder
        newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Copies prototype through mergeArea, so the new builder starts with its id, name and a
         * shared reference to its tables.
         */
        public static Builder
        newBuilder(Area prototype) {
            return defaultInstance.toBuilder().mergeArea(prototype);
        }

        @Override
        public Builder
        toBuilder() {
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeArea(this);
        }

        @Override
        protected Builder
        newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of Area. It keeps the same presence bits as the message plus one
         * extra ownership bit for the table list.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder
                implements
                AreaOrBuilder {

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return areaFieldAccessorTable.ensureFieldAccessorsInitialized(
                        Area.class, Area.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When alwaysUseFieldBuilders is set, the repeated table field builder is created up
             * front, so all table access goes through it.
             */
            private void maybeForceBuilderInitialization() {
                if (Area.alwaysUseFieldBuilders) {
                    getTableDataFieldBuilder();
                }
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return areaDescriptor;
            }

            @Override
            public Area getDefaultInstanceForType() {
                return Area.getDefaultInstance();
            }

            /**
             * Throws when id or name is absent or any table is incomplete. buildPartial has
             * already been called, so the builder's list has already been frozen and shared at
             * that point.
             */
            public Area build() {
                Area result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * id_ and name_ are copied whether or not they are present; presence travels only in
             * to_bitField0_. The result never receives the 0x4 list-ownership bit, so that bit
             * stays a builder-only detail.
             */
            public Area buildPartial() {
                Area result =
                        new Area(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.name_ = name_;
                if (tableDataBuilder_ == null) {
                    // Freezing the list and clearing bit 0x4 lets the built message share it
                    // safely. The next edit on this builder copies the list first.
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        tableData_ = java.util.Collections.unmodifiableList(tableData_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.tableData_ = tableData_;
                } else {
                    result.tableData_ = tableDataBuilder_
                            .build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder
            clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Area) {
                    return mergeArea((Area) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Present scalars from other overwrite this builder's values, and absent ones leave
             * them alone. The name is copied by reference in whichever form other holds, without
             * conversion. Tables are appended after the existing ones.
             */
            public Builder
            mergeArea(Area other) {
                if (other == Area.getDefaultInstance()) {
                    return this;
                }
                // setId marks presence and calls onChanged, so a parent builder sees the change
                // too.
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasName()) {
                    bitField0_ |= 0x00000002;
                    name_ = other.name_;
                    onChanged();
                }
                if (tableDataBuilder_ == null) {
                    if (!other.tableData_.isEmpty()) {
                        if (tableData_.isEmpty()) {
                            tableData_ = other.tableData_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensureTableDataIsMutable();
                            tableData_.addAll(other.tableData_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.tableData_.isEmpty()) {
                        if (tableDataBuilder_.isEmpty()) {
                            tableDataBuilder_.dispose();
                            tableDataBuilder_ = null;
                            tableData_ = other.tableData_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            tableDataBuilder_ =
                                    Area.alwaysUseFieldBuilders ?
                                            getTableDataFieldBuilder() : null;
                        } else {
                            tableDataBuilder_.addAllMessages(other.tableData_);
                        }
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Recomputed on every call, because the builder's fields can still change between
             * calls.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasId()) {
                    return false;
                }
                if (!hasName()) {
                    return false;
                }
                for (int i = 0; i < getTableDataCount(); i++) {
                    if (!getTableData(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * The unfinished message from a failed parse is merged before the exception leaves, so
             * fields read before the error stay in this builder.
             */
            public Builder
            mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Area parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Area) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeArea(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * 0x1 marks id present, 0x2 marks name present, and 0x4 marks the table list as a
             * private mutable ArrayList.
             */
            private int bitField0_;

            private long id_;

            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Sets the value and its presence bit together. Because of the bit, an explicit 0
             * still counts as present for isInitialized and serialization.
             */
            public Builder setId(long value) {
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            /**
             * Either a String or a ByteString; in the code shown, only mergeArea writes it, by
             * copying other's stored form.
             */
            private Object name_ = "";

            public boolean hasName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            private List<TableInfo> tableData_ =
                    java.util.Collections.emptyList();

            /**
             * Copies the list into a private ArrayList the first time the builder changes it, and
             * sets 0x4 so later edits skip the copy.
             */
            private void ensureTableDataIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    tableData_ = new java.util.ArrayList<TableInfo>(tableData_);
                    bitField0_ |= 0x00000004;
                }
            }

            private RepeatedFieldBuilderV3<
                    TableInfo, TableInfo.Builder, TableInfoOrBuilder> tableDataBuilder_;

            /**
             * Reads the count from the field builder once one exists, because tableData_ is null
             * after the switch.
             */
            public int getTableDataCount() {
                if (tableDataBuilder_ == null) {
                    return tableData_.size();
                } else {
                    return tableDataBuilder_.getCount();
                }
            }

            public TableInfo getTableData(int index) {
                if (tableDataBuilder_ == null) {
                    return tableData_.get(index);
                } else {
                    return tableDataBuilder_.getMessage(index);
                }
            }

            /**
             * After this call tableData_ is null and every table access goes through the returned
             * builder. The ownership flag tells it whether the list it received may be changed in
             * place.
             */
            private RepeatedFieldBuilderV3<
                    TableInfo, TableInfo.Builder, TableInfoOrBuilder> getTableDataFieldBuilder() {
                if (tableDataBuilder_ == null) {
                    tableDataBuilder_ = new RepeatedFieldBuilderV3<
                            TableInfo, TableInfo.Builder, TableInfoOrBuilder>(
                            tableData_,
                            ((bitField0_ & 0x00000004) == 0x00000004),
                            getParentForChildren(),
                            isClean());
                    tableData_ = null;
                }
                return tableDataBuilder_;
            }

            public final Builder
            setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder
            mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared Area with id 0, empty name, no presence bits and no tables; mergeArea skips it by
         * identity.
         */
        public static Area getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<Area> parser() {
            return PARSER;
        }

        @Override
        public Parser<Area> getParserForType() {
            return PARSER;
        }

        @Override
        public Area getDefaultInstanceForType() {
            return defaultInstance;
        }

        private static final Area defaultInstance;

        static {
            defaultInstance = new Area();
        }

        @Deprecated
        public static final Parser<Area> PARSER =
                new AbstractParser() {

                    // Each call parses into a new Area; the required-field check is left to the
                    // parseFrom callers.
                    public Area parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new Area(input, extensionRegistry);
                    }
                };
    }

    /**
     * Empty marker interface shared by Area and its Builder.
     */
    public interface AreaOrBuilder
            extends
            MessageOrBuilder {
    }

    /**
     * A table inside an area, with the orders placed at it.
     */
    public static final class TableInfo extends
            GeneratedMessageV3 implements
            TableInfoOrBuilder {
        private TableInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Each default is what the matching getter returns when its presence bit is clear: 0 for
         * the numbers, "" for name and orderNo, and the shared empty list for the orders.
         */
        private TableInfo() {
            id_ = 0L;
            areaID_ = 0L;
            name_ = "";
            maxPerson_ = 0;
            status_ = 0;
            orderNo_ = "";
            createTime_ = 0L;
            actualPerson_ = 0;
            tableNumbers_ = java.util.Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses eight scalar fields and a repeated list of orders. As in the other types,
         * repeated scalar tags overwrite, so the last value read wins.
         */
        private TableInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Tags are (field << 3) | wire type: 8, 16, 32, 40, 56 and 64 are varint
                    // fields 1, 2, 4, 5, 7 and 8; 26 and 50 are string fields 3 and 6; 74 is the
                    // nested order list, field 9.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Presence bits follow field order: 0x1 for field 1 up to 0x80 for field
                        // 8. The helpers hasId through hasActualPerson read these same bits.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            id_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            areaID_ = input.readInt64();
                            break;
                        }
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            name_ = bs;
                            break;
                        }
                        // readInt32 reads a varint and keeps the low 32 bits. A negative maxPerson
                        // is sent sign-extended as 10 bytes and comes back with the same value.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            maxPerson_ = input.readInt32();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            status_ = input.readInt32();
                            break;
                        }
                        case 50: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000020;
                            orderNo_ = bs;
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            createTime_ = input.readInt64();
                            break;
                        }
                        case 64: {
                            bitField0_ |= 0x00000080;
                            actualPerson_ = input.readInt32();
                            break;
                        }
                        // Tag 74 is (9 << 3) | 2. Local bit 0x100 records that the order list was
                        // allocated, so the finally block freezes only a list this constructor
                        // created.
                        case 74: {
                            if ((mutable_bitField0_ & 0x00000100) != 0x00000100) {
                                tableNumbers_ = new java.util.ArrayList<TableOrder>();
                                mutable_bitField0_ |= 0x00000100;
                            }
                            tableNumbers_.add(
                                    input.readMessage(TableOrder.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                    // Freezing here means the list handed out by getTableNumbersList cannot be
                    // changed by callers.
                    tableNumbers_ = java.util.Collections.unmodifiableList(tableNumbers_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return tableInfoDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return tableInfoFieldAccessorTable.ensureFieldAccessorsInitialized(
                    TableInfo.class, TableInfo.Builder.class);
        }

        /**
         * Holds eight presence bits, 0x1 through 0x80, one per scalar field in field-number order.
         * The list needs no bit here, since an empty list means no orders.
         */
        private int bitField0_;

        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getId() {
            return id_;
        }

        public static final int AREAID_FIELD_NUMBER = 2;
        private long areaID_;

        public boolean hasAreaID() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getAreaID() {
            return areaID_;
        }

        public static final int NAME_FIELD_NUMBER = 3;
        /**
         * Either String or ByteString; the volatile field lets a decoded value cached by getName
         * be seen by other threads.
         */
        private volatile Object name_;

        public boolean hasName() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }

        public ByteString
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MAXPERSON_FIELD_NUMBER = 4;
        private int maxPerson_;

        public boolean hasMaxPerson() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public int getMaxPerson() {
            return maxPerson_;
        }

        public static final int STATUS_FIELD_NUMBER = 5;
        private int status_;

        public boolean hasStatus() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getStatus() {
            return status_;
        }

        public static final int ORDERNO_FIELD_NUMBER = 6;
        /**
         * Same lazy String/ByteString scheme as name_: parsing stores bytes, getOrderNo decodes
         * and caches valid UTF-8, getOrderNoBytes caches the encoded form.
         */
        private volatile Object orderNo_;

        public boolean hasOrderNo() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * Invalid UTF-8 bytes are decoded again on each call and never replace the stored bytes,
         * so reserializing writes the original bytes.
         */
        public String getOrderNo() {
            Object ref = orderNo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    orderNo_ = s;
                }
                return s;
            }
        }

        public ByteString
        getOrderNoBytes() {
            Object ref = orderNo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                orderNo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int CREATETIME_FIELD_NUMBER = 7;
        private long createTime_;

        public boolean hasCreateTime() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public long getCreateTime() {
            return createTime_;
        }

        public static final int ACTUALPERSON_FIELD_NUMBER = 8;
        private int actualPerson_;

        public boolean hasActualPerson() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public int getActualPerson() {
            return actualPerson_;
        }

        public static final int TABLENUMBERS_FIELD_NUMBER = 9;
        /**
         * Never null in a built message; it holds the orders in the order they were parsed or
         * appended.
         */
        private List<TableOrder> tableNumbers_;

        public List<TableOrder> getTableNumbersList() {
            return tableNumbers_;
        }

        public List<? extends TableOrderOrBuilder>
        getTableNumbersOrBuilderList() {
            return tableNumbers_;
        }

        public int getTableNumbersCount() {
            return tableNumbers_.size();
        }

        public TableOrder getTableNumbers(int index) {
            return tableNumbers_.get(index);
        }

        public TableOrderOrBuilder getTableNumbersOrBuilder(
                int index) {
            return tableNumbers_.get(index);
        }

        private byte memoizedIsInitialized = -1;

        /**
         * All eight scalar fields are required, checked in field order, and the first missing one
         * decides the result. Then every nested TableOrder must pass its own check. Whatever the
         * outcome, it is cached in memoizedIsInitialized.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAreaID()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMaxPerson()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasStatus()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasOrderNo()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCreateTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasActualPerson()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getTableNumbersCount(); i++) {
                if (!getTableNumbers(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Present fields are written in ascending field number, 1 through 8, then each order as
         * field 9, then unknown fields. The ints use writeInt32, so negative values take 10 bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, areaID_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessageV3.writeString(output, 3, name_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, maxPerson_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, status_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                GeneratedMessageV3.writeString(output, 6, orderNo_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt64(7, createTime_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(8, actualPerson_);
            }
            for (int i = 0; i < tableNumbers_.size(); i++) {
                output.writeMessage(9, tableNumbers_.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * For example, maxPerson 4 costs 1 + 1 = 2 bytes, while status -1 costs 1 + 10 = 11 bytes,
         * because int32 varints sign-extend negative values. The total is memoized once computed.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, areaID_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessageV3.computeStringSize(3, name_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt32Size(4, maxPerson_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, status_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += GeneratedMessageV3.computeStringSize(6, orderNo_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeInt64Size(7, createTime_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeInt32Size(8, actualPerson_);
            }
            for (int i = 0; i < tableNumbers_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(9, tableNumbers_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Each scalar is compared only when present on this side, after its presence flag has
         * matched, so an absent and a zero field differ. Orders must match element by element in
         * order, and unknown fields must match too.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TableInfo)) {
                return super.equals(obj);
            }
            TableInfo other = (TableInfo) obj;

            boolean result = true;
            result = result && (hasId() == other.hasId());
            if (hasId()) {
                result = result && (getId()
                        == other.getId());
            }
            result = result && (hasAreaID() == other.hasAreaID());
            if (hasAreaID()) {
                result = result && (getAreaID()
                        == other.getAreaID());
            }
            result = result && (hasName() == other.hasName());
            if (hasName()) {
                result = result && getName()
                        .equals(other.getName());
            }
            result = result && (hasMaxPerson() == other.hasMaxPerson());
            if (hasMaxPerson()) {
                result = result && (getMaxPerson()
                        == other.getMaxPerson());
            }
            result = result && (hasStatus() == other.hasStatus());
            if (hasStatus()) {
                result = result && (getStatus()
                        == other.getStatus());
            }
            result = result && (hasOrderNo() == other.hasOrderNo());
            if (hasOrderNo()) {
                result = result && getOrderNo()
                        .equals(other.getOrderNo());
            }
            result = result && (hasCreateTime() == other.hasCreateTime());
            if (hasCreateTime()) {
                result = result && (getCreateTime()
                        == other.getCreateTime());
            }
            result = result && (hasActualPerson() == other.hasActualPerson());
            if (hasActualPerson()) {
                result = result && (getActualPerson()
                        == other.getActualPerson());
            }
            result = result && getTableNumbersList()
                    .equals(other.getTableNumbersList());
            result = result &&
                    unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Present int fields are added to the hash directly, and longs go through hashLong. Each
         * contribution is preceded by its field number, so equal values in different fields mix
         * differently.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (hasId()) {
                hash = (37 * hash) + ID_FIELD_NUMBER;
                hash = (53 * hash) + Internal
                        .hashLong(getId());
            }
            if (hasAreaID()) {
                hash = (37 * hash) + AREAID_FIELD_NUMBER;
                hash = (53 * hash) + Internal
                        .hashLong(getAreaID());
            }
            if (hasName()) {
                hash = (37 * hash) + NAME_FIELD_NUMBER;
                hash = (53 * hash) + getName().hashCode();
            }
            if (hasMaxPerson()) {
                hash = (37 * hash) + MAXPERSON_FIELD_NUMBER;
                hash = (53 * hash) + getMaxPerson();
            }
            if (hasStatus()) {
                hash = (37 * hash) + STATUS_FIELD_NUMBER;
                hash = (53 * hash) + getStatus();
            }
            if (hasOrderNo()) {
                hash = (37 * hash) + ORDERNO_FIELD_NUMBER;
                hash = (53 * hash) + getOrderNo().hashCode();
            }
            if (hasCreateTime()) {
                hash = (37 * hash) + CREATETIME_FIELD_NUMBER;
                hash = (53 * hash) + Internal
                        .hashLong(getCreateTime());
            }
            if (hasActualPerson()) {
                hash = (37 * hash) + ACTUALPERSON_FIELD_NUMBER;
                hash = (53 * hash) + getActualPerson();
            }
            if (getTableNumbersCount() > 0) {
                hash = (37 * hash) + TABLENUMBERS_FIELD_NUMBER;
                hash = (53 * hash) + getTableNumbersList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static TableInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TableInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TableInfo parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TableInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TableInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TableInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TableInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TableInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TableInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableInfo parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TableInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder
        newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from the default instance, which gives a fresh Builder with no fields present.
         */
        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder
        newBuilder(TableInfo prototype) {
            // Copies prototype through mergeInfo, so every field present in prototype is present
            // in the new builder.
            return defaultInstance.toBuilder().mergeInfo(prototype);
        }

        @Override
        public Builder
        toBuilder() {
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeInfo(this);
        }

        @Override
        protected Builder
        newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of TableInfo. Setters mark presence and call onChanged; the order
         * list follows the copy-on-write scheme used throughout this file.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder
                implements
                TableInfoOrBuilder {

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return tableInfoFieldAccessorTable.ensureFieldAccessorsInitialized(
                        TableInfo.class, TableInfo.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TableInfo.alwaysUseFieldBuilders) {
                    getTableNumbersFieldBuilder();
                }
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return tableInfoDescriptor;
            }

            @Override
            public TableInfo getDefaultInstanceForType() {
                return TableInfo.getDefaultInstance();
            }

            /**
             * Rejects a result with any of the eight required scalars absent, or with an
             * incomplete order, by throwing an UninitializedMessageException.
             */
            public TableInfo build() {
                TableInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied whether present or not, and presence bits 0x1 through 0x80 are
             * copied into the result. Bit 0x100, the list-ownership bit, stays in the builder and
             * is cleared when the list is frozen.
             */
            public TableInfo buildPartial() {
                TableInfo result =
                        new TableInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.areaID_ = areaID_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.name_ = name_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.maxPerson_ = maxPerson_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.status_ = status_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.orderNo_ = orderNo_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.createTime_ = createTime_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.actualPerson_ = actualPerson_;
                if (tableNumbersBuilder_ == null) {
                    if (((bitField0_ & 0x00000100) == 0x00000100)) {
                        tableNumbers_ = java.util.Collections.unmodifiableList(tableNumbers_);
                        bitField0_ = (bitField0_ & ~0x00000100);
                    }
                    result.tableNumbers_ = tableNumbers_;
                } else {
                    result.tableNumbers_ = tableNumbersBuilder_
                            .build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder
            clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TableInfo) {
                    return mergeInfo((TableInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Present scalars in other overwrite this builder's values, name and orderNo are
             * copied in their stored form, and other's orders are appended. For example, merging a
             * TableInfo with only status 2 into a builder with status 1 leaves status 2 and
             * everything else unchanged.
             */
            public Builder
            mergeInfo(TableInfo other) {
                if (other == TableInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasAreaID()) {
                    setAreaID(other.getAreaID());
                }
                if (other.hasName()) {
                    bitField0_ |= 0x00000004;
                    name_ = other.name_;
                    onChanged();
                }
                if (other.hasMaxPerson()) {
                    setMaxPerson(other.getMaxPerson());
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasOrderNo()) {
                    bitField0_ |= 0x00000020;
                    orderNo_ = other.orderNo_;
                    onChanged();
                }
                if (other.hasCreateTime()) {
                    setCreateTime(other.getCreateTime());
                }
                if (other.hasActualPerson()) {
                    setActualPerson(other.getActualPerson());
                }
                // Uses the same list-adoption rules as the other merges: an empty list adopts
                // other's frozen list by reference, a non-empty one is copied once and then
                // appended to.
                if (tableNumbersBuilder_ == null) {
                    if (!other.tableNumbers_.isEmpty()) {
                        if (tableNumbers_.isEmpty()) {
                            tableNumbers_ = other.tableNumbers_;
                            bitField0_ = (bitField0_ & ~0x00000100);
                        } else {
                            ensureTableNumbersIsMutable();
                            tableNumbers_.addAll(other.tableNumbers_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.tableNumbers_.isEmpty()) {
                        if (tableNumbersBuilder_.isEmpty()) {
                            tableNumbersBuilder_.dispose();
                            tableNumbersBuilder_ = null;
                            tableNumbers_ = other.tableNumbers_;
                            bitField0_ = (bitField0_ & ~0x00000100);
                            tableNumbersBuilder_ =
                                    TableInfo.alwaysUseFieldBuilders ?
                                            getTableNumbersFieldBuilder() : null;
                        } else {
                            tableNumbersBuilder_.addAllMessages(other.tableNumbers_);
                        }
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * The builder's version of the required-field rule, recomputed on each call.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasId()) {
                    return false;
                }
                if (!hasAreaID()) {
                    return false;
                }
                if (!hasName()) {
                    return false;
                }
                if (!hasMaxPerson()) {
                    return false;
                }
                if (!hasStatus()) {
                    return false;
                }
                if (!hasOrderNo()) {
                    return false;
                }
                if (!hasCreateTime()) {
                    return false;
                }
                if (!hasActualPerson()) {
                    return false;
                }
                for (int i = 0; i < getTableNumbersCount(); i++) {
                    if (!getTableNumbers(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Merges whatever was read even when parsing fails, then rethrows the underlying
             * IOException where there is one.
             */
            public Builder
            mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TableInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TableInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeInfo(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bits 0x1 to 0x80 mark the presence of the eight scalars; 0x100 marks the order list
             * as a private mutable ArrayList.
             */
            private int bitField0_;

            private long id_;

            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public Builder setId(long value) {
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            private long areaID_;

            public boolean hasAreaID() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Marks areaID present even when value is 0, which is enough to satisfy the required
             * check.
             */
            public Builder setAreaID(long value) {
                bitField0_ |= 0x00000002;
                areaID_ = value;
                onChanged();
                return this;
            }

            private Object name_ = "";

            public boolean hasName() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            private int maxPerson_;

            public boolean hasMaxPerson() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public Builder setMaxPerson(int value) {
                bitField0_ |= 0x00000008;
                maxPerson_ = value;
                onChanged();
                return this;
            }

            private int status_;

            public boolean hasStatus() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public Builder setStatus(int value) {
                bitField0_ |= 0x00000010;
                status_ = value;
                onChanged();
                return this;
            }

            private Object orderNo_ = "";

            public boolean hasOrderNo() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            private long createTime_;

            public boolean hasCreateTime() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public Builder setCreateTime(long value) {
                bitField0_ |= 0x00000040;
                createTime_ = value;
                onChanged();
                return this;
            }

            private int actualPerson_;

            public boolean hasActualPerson() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public Builder setActualPerson(int value) {
                bitField0_ |= 0x00000080;
                actualPerson_ = value;
                onChanged();
                return this;
            }

            private List<TableOrder> tableNumbers_ =
                    java.util.Collections.emptyList();

            /**
             * Copies the list into a new ArrayList only the first time it is changed after a build
             * or an adopting merge.
             */
            private void ensureTableNumbersIsMutable() {
                if (!((bitField0_ & 0x00000100) == 0x00000100)) {
                    tableNumbers_ = new java.util.ArrayList<TableOrder>(tableNumbers_);
                    bitField0_ |= 0x00000100;
                }
            }

            private RepeatedFieldBuilderV3<
                    TableOrder, TableOrder.Builder, TableOrderOrBuilder> tableNumbersBuilder_;

            public int getTableNumbersCount() {
                if (tableNumbersBuilder_ == null) {
                    return tableNumbers_.size();
                } else {
                    return tableNumbersBuilder_.getCount();
                }
            }

            public TableOrder getTableNumbers(int index) {
                if (tableNumbersBuilder_ == null) {
                    return tableNumbers_.get(index);
                } else {
                    return tableNumbersBuilder_.getMessage(index);
                }
            }

            /**
             * Switches the order list into a RepeatedFieldBuilderV3. After this call,
             * tableNumbers_ is null and counts and reads go through the returned builder.
             */
            private RepeatedFieldBuilderV3<
                    TableOrder, TableOrder.Builder, TableOrderOrBuilder> getTableNumbersFieldBuilder() {
                if (tableNumbersBuilder_ == null) {
                    tableNumbersBuilder_ = new RepeatedFieldBuilderV3<
                            TableOrder, TableOrder.Builder, TableOrderOrBuilder>(
                            tableNumbers_,
                            ((bitField0_ & 0x00000100) == 0x00000100),
                            getParentForChildren(),
                            isClean());
                    tableNumbers_ = null;
                }
                return tableNumbersBuilder_;
            }

            public final Builder
            setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder
            mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty TableInfo; mergeInfo returns at once when given it.
         */
        public static TableInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<TableInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<TableInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public TableInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        private static final TableInfo defaultInstance;

        static {
            defaultInstance = new TableInfo();
        }

        @Deprecated
        public static final Parser<TableInfo> PARSER =
                new AbstractParser() {

                    // Each call returns a new TableInfo parsed by the private constructor, whose
                    // orders are parsed recursively through TableOrder.PARSER.
                    public TableInfo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new TableInfo(input, extensionRegistry);
                    }
                };
    }

    public interface TableInfoOrBuilder
            extends
            MessageOrBuilder {
    }

    /**
     * An order placed at a table.
     */
    public static final class TableOrder extends
            GeneratedMessageV3 implements
            TableOrderOrBuilder {
        private TableOrder(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Defaults returned by the getters when a field is absent; TableOrder has no nested
         * messages or lists.
         */
        private TableOrder() {
            id_ = 0L;
            createTime_ = 0L;
            orderNo_ = "";
            tableId_ = 0L;
            realPeople_ = 0;
            tableState_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Unlike the other types, there is no local mutable mask, since TableOrder has no repeated
         * fields. Tags 8, 16, 32, 40 and 48 are varints for fields 1, 2, 4, 5 and 6, and tag 26 is
         * the orderNo string, field 3.
         */
        private TableOrder(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            id_ = input.readInt64();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            createTime_ = input.readInt64();
                            break;
                        }
                        case 26: {
                            // The order number is kept as raw bytes until getOrderNo first decodes
                            // it.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            orderNo_ = bs;
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            tableId_ = input.readInt64();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            realPeople_ = input.readInt32();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000020;
                            tableState_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return tableOrderDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return tableOrderFieldAccessorTable.ensureFieldAccessorsInitialized(
                    TableOrder.class, TableOrder.Builder.class);
        }

        /**
         * Six presence bits, 0x1 through 0x20, one per field in field-number order.
         */
        private int bitField0_;

        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public long getId() {
            return id_;
        }

        public static final int CREATETIME_FIELD_NUMBER = 2;
        private long createTime_;

        public boolean hasCreateTime() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public long getCreateTime() {
            return createTime_;
        }

        public static final int ORDERNO_FIELD_NUMBER = 3;
        private volatile Object orderNo_;

        public boolean hasOrderNo() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Decodes and caches the order number only if its bytes are valid UTF-8; otherwise it
         * decodes again on each call and keeps the bytes.
         */
        public String getOrderNo() {
            Object ref = orderNo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    orderNo_ = s;
                }
                return s;
            }
        }

        public ByteString
        getOrderNoBytes() {
            Object ref = orderNo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                orderNo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TABLEID_FIELD_NUMBER = 4;
        private long tableId_;

        public boolean hasTableId() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public long getTableId() {
            return tableId_;
        }

        public static final int REALPEOPLE_FIELD_NUMBER = 5;
        private int realPeople_;

        public boolean hasRealPeople() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getRealPeople() {
            return realPeople_;
        }

        public static final int TABLESTATE_FIELD_NUMBER = 6;
        private int tableState_;

        public boolean hasTableState() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public int getTableState() {
            return tableState_;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * All six fields are required; with no nested messages, these presence checks are the
         * whole rule. The result is memoized like the other types.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCreateTime()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasOrderNo()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTableId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasRealPeople()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTableState()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only present fields in ascending field number, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt64(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt64(2, createTime_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessageV3.writeString(output, 3, orderNo_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt64(4, tableId_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, realPeople_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, tableState_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * For example, a message with only tableId 7 and tableState 1 present has size (1 + 1) +
         * (1 + 1) = 4 bytes, before unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt64Size(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt64Size(2, createTime_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessageV3.computeStringSize(3, orderNo_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt64Size(4, tableId_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, realPeople_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(6, tableState_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Compares presence and then value for each of the six fields, then unknown fields; there
         * is no list to compare.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TableOrder)) {
                return super.equals(obj);
            }
            TableOrder other = (TableOrder) obj;

            boolean result = true;
            result = result && (hasId() == other.hasId());
            if (hasId()) {
                result = result && (getId()
                        == other.getId());
            }
            result = result && (hasCreateTime() == other.hasCreateTime());
            if (hasCreateTime()) {
                result = result && (getCreateTime()
                        == other.getCreateTime());
            }
            result = result && (hasOrderNo() == other.hasOrderNo());
            if (hasOrderNo()) {
                result = result && getOrderNo()
                        .equals(other.getOrderNo());
            }
            result = result && (hasTableId() == other.hasTableId());
            if (hasTableId()) {
                result = result && (getTableId()
                        == other.getTableId());
            }
            result = result && (hasRealPeople() == other.hasRealPeople());
            if (hasRealPeople()) {
                result = result && (getRealPeople()
                        == other.getRealPeople());
            }
            result = result && (hasTableState() == other.hasTableState());
            if (hasTableState()) {
                result = result && (getTableState()
                        == other.getTableState());
            }
            result = result &&
                    unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Folds each present field into the hash with its field number; longs are folded by
         * hashLong, ints are added as they are.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (hasId()) {
                hash = (37 * hash) + ID_FIELD_NUMBER;
                hash = (53 * hash) + Internal
                        .hashLong(getId());
            }
            if (hasCreateTime()) {
                hash = (37 * hash) + CREATETIME_FIELD_NUMBER;
                hash = (53 * hash) + Internal
                        .hashLong(getCreateTime());
            }
            if (hasOrderNo()) {
                hash = (37 * hash) + ORDERNO_FIELD_NUMBER;
                hash = (53 * hash) + getOrderNo().hashCode();
            }
            if (hasTableId()) {
                hash = (37 * hash) + TABLEID_FIELD_NUMBER;
                hash = (53 * hash) + Internal
                        .hashLong(getTableId());
            }
            if (hasRealPeople()) {
                hash = (37 * hash) + REALPEOPLE_FIELD_NUMBER;
                hash = (53 * hash) + getRealPeople();
            }
            if (hasTableState()) {
                hash = (37 * hash) + TABLESTATE_FIELD_NUMBER;
                hash = (53 * hash) + getTableState();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static TableOrder parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TableOrder parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TableOrder parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TableOrder parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TableOrder parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TableOrder parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TableOrder parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TableOrder parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableOrder parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TableOrder parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableOrder parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TableOrder parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder
        newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static Builder
        newBuilder(TableOrder prototype) {
            // Copies prototype into an empty builder through mergeOrder.
            return defaultInstance.toBuilder().mergeOrder(prototype);
        }

        @Override
        public Builder
        toBuilder() {
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeOrder(this);
        }

        @Override
        protected Builder
        newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder
                implements
                TableOrderOrBuilder {

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return tableOrderFieldAccessorTable.ensureFieldAccessorsInitialized(
                        TableOrder.class, TableOrder.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * There is nothing to force, because TableOrder has no message-typed fields that would
             * need a field builder.
             */
            private void maybeForceBuilderInitialization() {
                if (TableOrder.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return tableOrderDescriptor;
            }

            @Override
            public TableOrder getDefaultInstanceForType() {
                return TableOrder.getDefaultInstance();
            }

            /**
             * Throws when any of the six required fields is absent.
             */
            public TableOrder build() {
                TableOrder result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value and only the presence bits that are set, so an absent field stays
             * absent in the result even though its default value is copied.
             */
            public TableOrder
            buildPartial() {
                TableOrder result =
                        new TableOrder(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.createTime_ = createTime_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.orderNo_ = orderNo_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.tableId_ = tableId_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.realPeople_ = realPeople_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.tableState_ = tableState_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder
            clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TableOrder) {
                    return mergeOrder((TableOrder) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Each field present in other overwrites this builder's value. The order number is
             * copied by reference in its stored form, and unknown fields are merged.
             */
            public Builder
            mergeOrder(TableOrder other) {
                if (other == TableOrder.getDefaultInstance()) {
                    return this;
                }
                if (other.hasId()) {
                    setId(other.getId());
                }
                if (other.hasCreateTime()) {
                    setCreateTime(other.getCreateTime());
                }
                if (other.hasOrderNo()) {
                    bitField0_ |= 0x00000004;
                    orderNo_ = other.orderNo_;
                    onChanged();
                }
                if (other.hasTableId()) {
                    setTableId(other.getTableId());
                }
                if (other.hasRealPeople()) {
                    setRealPeople(other.getRealPeople());
                }
                if (other.hasTableState()) {
                    setTableState(other.getTableState());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasId()) {
                    return false;
                }
                if (!hasCreateTime()) {
                    return false;
                }
                if (!hasOrderNo()) {
                    return false;
                }
                if (!hasTableId()) {
                    return false;
                }
                if (!hasRealPeople()) {
                    return false;
                }
                if (!hasTableState()) {
                    return false;
                }
                return true;
            }

            /**
             * parsePartialFrom allows incomplete input; the unfinished message from a failure is
             * merged before the exception propagates.
             */
            public Builder
            mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TableOrder parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TableOrder) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeOrder(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Presence bits 0x1 through 0x20; with no list, no ownership bit is needed.
             */
            private int bitField0_;

            private long id_;

            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public Builder setId(long value) {
                bitField0_ |= 0x00000001;
                id_ = value;
                onChanged();
                return this;
            }

            private long createTime_;

            public boolean hasCreateTime() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public Builder setCreateTime(long value) {
                bitField0_ |= 0x00000002;
                createTime_ = value;
                onChanged();
                return this;
            }

            private Object orderNo_ = "";

            public boolean hasOrderNo() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            private long tableId_;

            public boolean hasTableId() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * Each setter here sets its presence bit, stores the value and calls onChanged so a
             * parent builder is notified.
             */
            public Builder setTableId(long value) {
                bitField0_ |= 0x00000008;
                tableId_ = value;
                onChanged();
                return this;
            }

            private int realPeople_;

            public boolean hasRealPeople() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public Builder setRealPeople(int value) {
                bitField0_ |= 0x00000010;
                realPeople_ = value;
                onChanged();
                return this;
            }

            private int tableState_;

            public boolean hasTableState() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public Builder setTableState(int value) {
                bitField0_ |= 0x00000020;
                tableState_ = value;
                onChanged();
                return this;
            }

            public final Builder
            setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder
            mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared TableOrder with no fields present; mergeOrder compares against it by identity to
         * skip merging.
         */
        public static TableOrder getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<TableOrder> parser() {
            return PARSER;
        }

        @Override
        public Parser<TableOrder> getParserForType() {
            return PARSER;
        }

        @Override
        public TableOrder getDefaultInstanceForType() {
            return defaultInstance;
        }

        private static final TableOrder defaultInstance;

        static {
            defaultInstance = new TableOrder();
        }

        @Deprecated
        public static final Parser<TableOrder> PARSER =
                new AbstractParser() {

                    // Each call builds a new TableOrder through the private parsing constructor.
                    public TableOrder parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new TableOrder(input, extensionRegistry);
                    }
                };
    }

    public interface TableOrderOrBuilder
            extends
            MessageOrBuilder {
    }

    /**
     * Record of a table status change.
     */
    public static final class TableStatusRecord extends
            GeneratedMessageV3 implements
            TableStatusRecordOrBuilder {
        private TableStatusRecord(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Three string fields start as "" and five numeric fields as 0; all eight are absent until
         * parsed or merged.
         */
        private TableStatusRecord() {
            type_ = "";
            subType_ = "";
            shopId_ = "";
            tableId_ = 0L;
            tableStatus_ = 0;
            numberId_ = 0;
            actualPerson_ = 0;
            numberActualPerson_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Like TableOrder, there are no repeated fields, so no local allocation mask is used. Tags
         * 10, 18 and 26 are the three length-delimited strings, fields 1 to 3; 32 through 64 are
         * varints for fields 4 to 8.
         */
        private TableStatusRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is (1 << 3) | 2; type is kept as raw bytes until getType decodes
                        // it.
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            type_ = bs;
                            break;
                        }
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            subType_ = bs;
                            break;
                        }
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            shopId_ = bs;
                            break;
                        }
                        // Tag 32 is field 4 with wire type 0. tableId is read as a 64-bit varint,
                        // unlike the four int fields that follow.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            tableId_ = input.readInt64();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            tableStatus_ = input.readInt32();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000020;
                            numberId_ = input.readInt32();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            actualPerson_ = input.readInt32();
                            break;
                        }
                        case 64: {
                            bitField0_ |= 0x00000080;
                            numberActualPerson_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return tableStatusRecordDescriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return tableStatusRecordFieldAccessorTable.ensureFieldAccessorsInitialized(
                    TableStatusRecord.class, TableStatusRecord.Builder.class);
        }

        /**
         * Eight presence bits, 0x1 through 0x80, in field-number order from type to
         * numberActualPerson.
         */
        private int bitField0_;

        public static final int TYPE_FIELD_NUMBER = 1;
        /**
         * type_, subType_ and shopId_ each hold a String or a ByteString and use the same lazy
         * decode-and-cache scheme, so each getter may swap the stored form.
         */
        private volatile Object type_;

        public boolean hasType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes the bytes and caches the String only when they are valid UTF-8.
         */
        public String getType() {
            Object ref = type_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    type_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String once and keeps the ByteString for later serialization.
         */
        public ByteString
        getTypeBytes() {
            Object ref = type_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                type_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SUBTYPE_FIELD_NUMBER = 2;
        private volatile Object subType_;

        public boolean hasSubType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getSubType() {
            Object ref = subType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    subType_ = s;
                }
                return s;
            }
        }

        public ByteString
        getSubTypeBytes() {
            Object ref = subType_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                subType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SHOPID_FIELD_NUMBER = 3;
        private volatile Object shopId_;

        public boolean hasShopId() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getShopId() {
            Object ref = shopId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    shopId_ = s;
                }
                return s;
            }
        }

        public ByteString
        getShopIdBytes() {
            Object ref = shopId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                shopId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int TABLEID_FIELD_NUMBER = 4;
        private long tableId_;

        public boolean hasTableId() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public long getTableId() {
            return tableId_;
        }

        public static final int TABLESTATUS_FIELD_NUMBER = 5;
        private int tableStatus_;

        public boolean hasTableStatus() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getTableStatus() {
            return tableStatus_;
        }

        public static final int NUMBERID_FIELD_NUMBER = 6;
        private int numberId_;

        public boolean hasNumberId() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public int getNumberId() {
            return numberId_;
        }

        public static final int ACTUALPERSON_FIELD_NUMBER = 7;
        private int actualPerson_;

        public boolean hasActualPerson() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        public int getActualPerson() {
            return actualPerson_;
        }

        public static final int NUMBERACTUALPERSON_FIELD_NUMBER = 8;
        private int numberActualPerson_;

        public boolean hasNumberActualPerson() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        public int getNumberActualPerson() {
            return numberActualPerson_;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * All eight fields are required, checked in field order; the first absent one makes the
         * result false, and the result is memoized.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSubType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasShopId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTableId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTableStatus()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasNumberId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasActualPerson()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasNumberActualPerson()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Strings go through writeString, which accepts either stored form, and numbers through
         * varint writers. Fields are written in ascending number, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                GeneratedMessageV3.writeString(output, 1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                GeneratedMessageV3.writeString(output, 2, subType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                GeneratedMessageV3.writeString(output, 3, shopId_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt64(4, tableId_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, tableStatus_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, numberId_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, actualPerson_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(8, numberActualPerson_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * For example, shopId "s1" costs 1 + 1 + 2 = 4 bytes, and tableStatus -1 costs 1 + 10 = 11
         * bytes because of sign extension. The total is memoized.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += GeneratedMessageV3.computeStringSize(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, subType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += GeneratedMessageV3.computeStringSize(3, shopId_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt64Size(4, tableId_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, tableStatus_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(6, numberId_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeInt32Size(7, actualPerson_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeInt32Size(8, numberActualPerson_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * String fields are compared as decoded Strings, numbers by value, each only after the
         * presence flags match; unknown fields must match too.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TableStatusRecord)) {
                return super.equals(obj);
            }
            TableStatusRecord other = (TableStatusRecord) obj;

            boolean result = true;
            result = result && (hasType() == other.hasType());
            if (hasType()) {
                result = result && getType()
                        .equals(other.getType());
            }
            result = result && (hasSubType() == other.hasSubType());
            if (hasSubType()) {
                result = result && getSubType()
                        .equals(other.getSubType());
            }
            result = result && (hasShopId() == other.hasShopId());
            if (hasShopId()) {
                result = result && getShopId()
                        .equals(other.getShopId());
            }
            result = result && (hasTableId() == other.hasTableId());
            if (hasTableId()) {
                result = result && (getTableId()
                        == other.getTableId());
            }
            result = result && (hasTableStatus() == other.hasTableStatus());
            if (hasTableStatus()) {
                result = result && (getTableStatus()
                        == other.getTableStatus());
            }
            result = result && (hasNumberId() == other.hasNumberId());
            if (hasNumberId()) {
                result = result && (getNumberId()
                        == other.getNumberId());
            }
            result = result && (hasActualPerson() == other.hasActualPerson());
            if (hasActualPerson()) {
                result = result && (getActualPerson()
                        == other.getActualPerson());
            }
            result = result && (hasNumberActualPerson() == other.hasNumberActualPerson());
            if (hasNumberActualPerson()) {
                result = result && (getNumberActualPerson()
                        == other.getNumberActualPerson());
            }
            result = result &&
                    unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * String fields contribute String.hashCode of their decoded value, tableId goes through
         * hashLong, and the ints are added directly, each after its field number.
         */
        @Override
        public int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (hasType()) {
                hash = (37 * hash) + TYPE_FIELD_NUMBER;
                hash = (53 * hash) + getType().hashCode();
            }
            if (hasSubType()) {
                hash = (37 * hash) + SUBTYPE_FIELD_NUMBER;
                hash = (53 * hash) + getSubType().hashCode();
            }
            if (hasShopId()) {
                hash = (37 * hash) + SHOPID_FIELD_NUMBER;
                hash = (53 * hash) + getShopId().hashCode();
            }
            if (hasTableId()) {
                hash = (37 * hash) + TABLEID_FIELD_NUMBER;
                hash = (53 * hash) + Internal
                        .hashLong(getTableId());
            }
            if (hasTableStatus()) {
                hash = (37 * hash) + TABLESTATUS_FIELD_NUMBER;
                hash = (53 * hash) + getTableStatus();
            }
            if (hasNumberId()) {
                hash = (37 * hash) + NUMBERID_FIELD_NUMBER;
                hash = (53 * hash) + getNumberId();
            }
            if (hasActualPerson()) {
                hash = (37 * hash) + ACTUALPERSON_FIELD_NUMBER;
                hash = (53 * hash) + getActualPerson();
            }
            if (hasNumberActualPerson()) {
                hash = (37 * hash) + NUMBERACTUALPERSON_FIELD_NUMBER;
                hash = (53 * hash) + getNumberActualPerson();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static TableStatusRecord parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TableStatusRecord parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TableStatusRecord parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TableStatusRecord parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TableStatusRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TableStatusRecord parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TableStatusRecord parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TableStatusRecord parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableStatusRecord parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TableStatusRecord parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableStatusRecord parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TableStatusRecord parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder
        newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Copies prototype into an empty builder through mergeRecord.
         */
        public static Builder
        newBuilder(TableStatusRecord prototype) {
            return defaultInstance.toBuilder().mergeRecord(prototype);
        }

        @Override
        public Builder
        toBuilder() {
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeRecord(this);
        }

        @Override
        protected Builder
        newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder
                implements
                TableStatusRecordOrBuilder {

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return tableStatusRecordFieldAccessorTable.ensureFieldAccessorsInitialized(
                        TableStatusRecord.class, TableStatusRecord.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * There is nothing to force, because TableStatusRecord has no message-typed fields.
             */
            private void maybeForceBuilderInitialization() {
                if (TableStatusRecord.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return tableStatusRecordDescriptor;
            }

            @Override
            public TableStatusRecord getDefaultInstanceForType() {
                return TableStatusRecord.getDefaultInstance();
            }

            /**
             * Rejects a record with any of its eight required fields absent.
             */
            public TableStatusRecord build() {
                TableStatusRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException((Message) result);
                }
                return result;
            }

            /**
             * Copies all eight values and the presence bits that are set; the builder keeps no
             * list and so no ownership bit.
             */
            public TableStatusRecord
            buildPartial() {
                TableStatusRecord result =
                        new TableStatusRecord(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.type_ = type_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.subType_ = subType_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.shopId_ = shopId_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.tableId_ = tableId_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.tableStatus_ = tableStatus_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.numberId_ = numberId_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.actualPerson_ = actualPerson_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.numberActualPerson_ = numberActualPerson_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder
            clone() {
                return (Builder) super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TableStatusRecord) {
                    return mergeRecord((TableStatusRecord) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * The string fields present in other are copied by reference in their stored form, and
             * the numeric ones through the setters. Absent fields leave this builder's values
             * untouched, and unknown fields are merged last.
             */
            public Builder
            mergeRecord(TableStatusRecord other) {
                if (other == TableStatusRecord.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    bitField0_ |= 0x00000001;
                    type_ = other.type_;
                    onChanged();
                }
                if (other.hasSubType()) {
                    bitField0_ |= 0x00000002;
                    subType_ = other.subType_;
                    onChanged();
                }
                if (other.hasShopId()) {
                    bitField0_ |= 0x00000004;
                    shopId_ = other.shopId_;
                    onChanged();
                }
                if (other.hasTableId()) {
                    setTableId(other.getTableId());
                }
                if (other.hasTableStatus()) {
                    setTableStatus(other.getTableStatus());
                }
                if (other.hasNumberId()) {
                    setNumberId(other.getNumberId());
                }
                if (other.hasActualPerson()) {
                    setActualPerson(other.getActualPerson());
                }
                if (other.hasNumberActualPerson()) {
                    setNumberActualPerson(other.getNumberActualPerson());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasType()) {
                    return false;
                }
                if (!hasSubType()) {
                    return false;
                }
                if (!hasShopId()) {
                    return false;
                }
                if (!hasTableId()) {
                    return false;
                }
                if (!hasTableStatus()) {
                    return false;
                }
                if (!hasNumberId()) {
                    return false;
                }
                if (!hasActualPerson()) {
                    return false;
                }
                if (!hasNumberActualPerson()) {
                    return false;
                }
                return true;
            }

            /**
             * Merges partial results even on a parse error, then rethrows the underlying
             * exception.
             */
            public Builder
            mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TableStatusRecord parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TableStatusRecord) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeRecord(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Presence bits 0x1 through 0x80, matching the message's layout bit for bit.
             */
            private int bitField0_;

            /**
             * Either String or ByteString; in the code shown, only mergeRecord assigns type_,
             * subType_ and shopId_.
             */
            private Object type_ = "";

            public boolean hasType() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            private Object subType_ = "";

            public boolean hasSubType() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            private Object shopId_ = "";

            public boolean hasShopId() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            private long tableId_;

            public boolean hasTableId() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * Marks tableId present and notifies the parent; an explicit 0 still counts as set.
             */
            public Builder setTableId(long value) {
                bitField0_ |= 0x00000008;
                tableId_ = value;
                onChanged();
                return this;
            }

            private int tableStatus_;

            public boolean hasTableStatus() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public Builder setTableStatus(int value) {
                bitField0_ |= 0x00000010;
                tableStatus_ = value;
                onChanged();
                return this;
            }

            private int numberId_;

            public boolean hasNumberId() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public Builder setNumberId(int value) {
                bitField0_ |= 0x00000020;
                numberId_ = value;
                onChanged();
                return this;
            }

            private int actualPerson_;

            public boolean hasActualPerson() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            public Builder setActualPerson(int value) {
                bitField0_ |= 0x00000040;
                actualPerson_ = value;
                onChanged();
                return this;
            }

            private int numberActualPerson_;

            public boolean hasNumberActualPerson() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * numberActualPerson uses bit 0x80, the last presence bit; setting it completes the
             * eight checks done by isInitialized.
             */
            public Builder setNumberActualPerson(int value) {
                bitField0_ |= 0x00000080;
                numberActualPerson_ = value;
                onChanged();
                return this;
            }

            public final Builder
            setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder
            mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static TableStatusRecord getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<TableStatusRecord> parser() {
            return PARSER;
        }

        @Override
        public Parser<TableStatusRecord> getParserForType() {
            return PARSER;
        }

        @Override
        public TableStatusRecord getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Assigned in the static block that follows; PARSER is initialized after it in textual
         * order.
         */
        private static final TableStatusRecord defaultInstance;

        static {
            defaultInstance = new TableStatusRecord();
        }

        /**
         * Each call returns a new TableStatusRecord from the private parsing constructor;
         * parseFrom callers then apply the required-field check.
         */
        @Deprecated
        public static final Parser<TableStatusRecord> PARSER =
                new AbstractParser() {

                    public TableStatusRecord parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new TableStatusRecord(input, extensionRegistry);
                    }
                };
    }

    /**
     * Empty marker interface implemented by TableStatusRecord and its Builder.
     */
    public interface TableStatusRecordOrBuilder
            extends
            MessageOrBuilder {
    }

}
