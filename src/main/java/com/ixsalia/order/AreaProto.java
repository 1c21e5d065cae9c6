package com.ixsalia.order;

import com.google.a.af;
import com.google.a.ag;
import com.google.a.aj;
import com.google.a.an;
import com.google.a.ar;
import com.google.a.az;
import com.google.a.k;
import com.google.a.o;
import com.google.a.q;
import com.google.a.u_2;
import com.google.a.v;
import com.google.a.w;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AreaProto {

    private static k.g fileDescriptor;
    private static final k.a_2 areaListDescriptor;
    private static final u_2.f areaListFieldAccessorTable;
    private static final k.a_2 areaDescriptor;
    private static final u_2.f areaFieldAccessorTable;
    private static final k.a_2 tableInfoDescriptor;
    private static final u_2.f tableInfoFieldAccessorTable;
    private static final k.a_2 tableOrderDescriptor;
    private static final u_2.f tableOrderFieldAccessorTable;
    private static final k.a_2 tableStatusRecordDescriptor;
    private static final u_2.f tableStatusRecordFieldAccessorTable;
    private static final k.a_2 requestDescriptor;
    private static final u_2.f requestFieldAccessorTable;
    private static final k.a_2 searchDescriptor;
    private static final u_2.f searchFieldAccessorTable;

    // Builds the file descriptor, then looks up each message type and its field accessor table by index.
    static {
        java.lang.String[] descriptorData = {
                "",
                "",
                ""
        };
        k.g.a_2 assigner = new k.g.a_2() {
            @Override
            public o b(k.g root) {
                fileDescriptor = root;
                return null;
            }
        };
        k.g.a(
                descriptorData, new k.g[0],
                assigner);
        areaListDescriptor = (k.a_2) getFileDescriptor().pz().get(0);
        areaListFieldAccessorTable = new u_2.f(areaListDescriptor,
                new String[]{"AreaData",});
        areaDescriptor = (k.a_2) getFileDescriptor().pz().get(1);
        areaFieldAccessorTable = new u_2.f(areaDescriptor,
                new String[]{"", "Name", "TableData",});
        tableInfoDescriptor = (k.a_2) getFileDescriptor().pz().get(2);
        tableInfoFieldAccessorTable = new u_2.f(tableInfoDescriptor,
                new String[]{"", "AreaID", "Name",
                        "MaxPerson", "Status", "OrderNo",
                        "CreateTime", "ActualPerson", "TableNumbers",});
        tableOrderDescriptor = (k.a_2) getFileDescriptor().pz().get(3);
        tableOrderFieldAccessorTable = new u_2.f(tableOrderDescriptor,
                new String[]{"", "CreateTime",
                        "OrderNo", "TableId", "RealPeople",
                        "TableState"});
        tableStatusRecordDescriptor = (k.a_2) getFileDescriptor().pz().get(4);
        tableStatusRecordFieldAccessorTable = new u_2.f(tableStatusRecordDescriptor,
                new String[]{"Type", "SubType", "ShopId",
                        "TableId", "TableStatus", "NumberId",
                        "ActualPerson", "NumberActualPerson"});

        requestDescriptor = (k.a_2) getFileDescriptor().pz().get(5);
        requestFieldAccessorTable = new u_2.f(requestDescriptor,
                new String[]{"ShopId", "UserName",
                        "Password", "AuthType", "Version", "Scope", "Page", "Sort", "Filter", "SqlWithDoc", "BPartnerType"});
        searchDescriptor = (k.a_2) getFileDescriptor().pz().get(6);
        searchFieldAccessorTable = new u_2.f(searchDescriptor,
                new String[]{"FromTime", "SearchPhrase", "CurPosition", "PageLimit"});

    }

    public static k.g getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * List of dining areas.
     */
    public static final class AreaList extends
            u_2 implements
            AreaListOrBuilder {
        private AreaList(u_2.a_2<?> builder) {
            super(builder);
        }

        private AreaList() {
            areaData_ = java.util.Collections.emptyList();
        }

        @Override
        public final az
        getUnknownFields() {
            return this.unknownFields;
        }

        private AreaList(com.google.a.h input, q extensionRegistry) throws w {
            this();
            int mutable_bitField0_ = 0;
            az.a_2 unknownFields =
                    az.rf();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.lc();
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
                        case 10: {
                            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                areaData_ = new java.util.ArrayList<Area>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            areaData_.add(input.a(Area.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (w e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new w(e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    areaData_ = java.util.Collections.unmodifiableList(areaData_);
                }
                this.unknownFields = unknownFields.ro();
                makeExtensionsImmutable();
            }
        }

        public static final k.a_2
        getDescriptor() {
            return areaListDescriptor;
        }

        @Override
        protected u_2.f internalGetFieldAccessorTable() {
            return areaListFieldAccessorTable.a(
                    AreaList.class, AreaList.Builder.class);
        }

        public static final int AREADATA_FIELD_NUMBER = 1;

        private List<Area> areaData_;

        public List<Area> getAreaDataList() {
            return areaData_;
        }

        public List<? extends AreaOrBuilder>
        getAreaDataOrBuilderList() {
            return areaData_;
        }

        public int getAreaDataCount() {
            return areaData_.size();
        }

        public Area getAreaData(int index) {
            return areaData_.get(index);
        }

        public AreaOrBuilder getAreaDataOrBuilder(
                int index) {
            return areaData_.get(index);
        }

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

            for (int i = 0; i < getAreaDataCount(); i++) {
                if (!getAreaData(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.a.i output)
                throws IOException {
            for (int i = 0; i < areaData_.size(); i++) {
                output.a(1, areaData_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < areaData_.size(); i++) {
                size += com.google.a.i
                        .c(1, areaData_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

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

        public static AreaList parseFrom(
                ByteBuffer data)
                throws w {
            return PARSER.h(data);
        }

        public static AreaList parseFrom(
                ByteBuffer data,
                q extensionRegistry)
                throws w {
            return PARSER.b(data, extensionRegistry);
        }

        public static AreaList parseFrom(com.google.a.g data)
                throws w {
            return PARSER.b(data);
        }

        public static AreaList parseFrom(
                com.google.a.g data,
                q extensionRegistry)
                throws w {
            return PARSER.f(data, extensionRegistry);
        }

        public static AreaList parseFrom(byte[] data)
                throws w {
            return PARSER.m(data);
        }

        public static AreaList parseFrom(
                byte[] data,
                q extensionRegistry)
                throws w {
            return PARSER.b(data, extensionRegistry);
        }

        public static AreaList parseFrom(InputStream input)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input);
        }

        public static AreaList parseFrom(
                InputStream input,
                q extensionRegistry)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AreaList parseDelimitedFrom(InputStream input)
                throws IOException {
            return u_2
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static AreaList parseDelimitedFrom(
                InputStream input,
                q extensionRegistry)
                throws IOException {
            return u_2
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AreaList parseFrom(com.google.a.h input)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input);
        }

        public static AreaList parseFrom(
                com.google.a.h input,
                q extensionRegistry)
                throws IOException {
            return u_2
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
        newBuilder(AreaList prototype) {
            return defaultInstance.toBuilder().mergeResponse(prototype);
        }

        @Override
        public Builder
        toBuilder() {
            return this == defaultInstance
                    ? new Builder() : new Builder().mergeResponse(this);
        }

        @Override
        protected Builder
        newBuilderForType(
                u_2.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                u_2.a_2
                implements
                AreaListOrBuilder {

            @Override
            public com.google.a.a_2.a_3 a(af other) {
                return mergeFromMessage(other);
            }

            @Override
            public com.google.a.a_2.a_3 a(az unknownFields) {
                return mergeUnknownFieldsProto(unknownFields);
            }

            @Override
            public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public af.a_2 c(af other) {
                return mergeFromMessage(other);
            }

            @Override
            public ag.a_2 c(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public u_2.a_2 c(k.f field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public u_2.a_2 d(az unknownFields) {
                return mergeUnknownFieldsProto(unknownFields);
            }

            @Override
            public u_2.a_2 d(k.f field, Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public af.a_2 e(k.f field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public u_2.a_2 e(az unknownFields) {
                return setUnknownFieldsProto(unknownFields);
            }

            @Override
            public af.a_2 f(az unknownFields) {
                return setUnknownFieldsProto(unknownFields);
            }

            @Override
            public af.a_2 f(k.f field, Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public com.google.a.a_2.a_3 kS() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.b_2.a_2 kU() {
                return cloneBuilder();
            }

            @Override
            public u_2.a_2 nd() {
                return cloneBuilder();
            }

            @Override
            public af ne() {
                return buildPartial();
            }

            @Override
            public af nf() {
                return build();
            }

            @Override
            public ag ng() {
                return buildPartial();
            }

            @Override
            public ag nh() {
                return build();
            }

            @Override
            protected u_2.f
            internalGetFieldAccessorTable() {
                return areaListFieldAccessorTable.a(
                        AreaList.class, AreaList.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    u_2.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (AreaList.alwaysUseFieldBuilders) {
                    getAreaDataFieldBuilder();
                }
            }

            @Override
            public k.a_2
            getDescriptorForType() {
                return areaListDescriptor;
            }

            @Override
            public AreaList getDefaultInstanceForType() {
                return AreaList.getDefaultInstance();
            }

            public AreaList build() {
                AreaList result = buildPartial();
                if (!result.isInitialized()) {
                    throw b((af) result);
                }
                return result;
            }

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
                            .qG();
                }
                qh();
                return result;
            }

            public Builder
            cloneBuilder() {
                return (Builder) super.nd();
            }

            public Builder setFieldValue(
                    k.f field,
                    Object value) {
                return (Builder) super.d(field, value);
            }

            public Builder addRepeatedFieldValue(
                    k.f field, Object value) {
                return (Builder) super.c(field, value);
            }

            public Builder mergeFromMessage(af other) {
                if (other instanceof AreaList) {
                    return mergeResponse((AreaList) other);
                } else {
                    super.a(other);
                    return this;
                }
            }

            public Builder
            mergeResponse(AreaList other) {
                if (other == AreaList.getDefaultInstance()) {
                    return this;
                }
                if (areaDataBuilder_ == null) {
                    if (!other.areaData_.isEmpty()) {
                        if (areaData_.isEmpty()) {
                            areaData_ = other.areaData_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureAreaDataIsMutable();
                            areaData_.addAll(other.areaData_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.areaData_.isEmpty()) {
                        if (areaDataBuilder_.isEmpty()) {
                            areaDataBuilder_.dispose();
                            areaDataBuilder_ = null;
                            areaData_ = other.areaData_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            areaDataBuilder_ =
                                    AreaList.alwaysUseFieldBuilders ?
                                            getAreaDataFieldBuilder() : null;
                        } else {
                            areaDataBuilder_.a(other.areaData_);
                        }
                    }
                }
                mergeUnknownFieldsProto(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                for (int i = 0; i < getAreaDataCount(); i++) {
                    if (!getAreaData(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder
            mergeFromStream(
                    com.google.a.h input,
                    q extensionRegistry)
                    throws IOException {
                AreaList parsedMessage = null;
                try {
                    parsedMessage = PARSER.g(input, extensionRegistry);
                } catch (w e) {
                    parsedMessage = (AreaList) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeResponse(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private List<Area> areaData_ =
                    java.util.Collections.emptyList();

            private void ensureAreaDataIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    areaData_ = new java.util.ArrayList<Area>(areaData_);
                    bitField0_ |= 0x00000001;
                }
            }

            private ar<
                    Area, Area.Builder, AreaOrBuilder> areaDataBuilder_;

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
                    return areaDataBuilder_.cM(index);
                }
            }

            private ar<
                    Area, Area.Builder, AreaOrBuilder> getAreaDataFieldBuilder() {
                if (areaDataBuilder_ == null) {
                    areaDataBuilder_ = new ar<
                            Area, Area.Builder, AreaOrBuilder>(
                            areaData_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            qk(),
                            qi());
                    areaData_ = null;
                }
                return areaDataBuilder_;
            }

            public final Builder
            setUnknownFieldsProto(
                    final az unknownFields) {
                return (Builder) super.e(unknownFields);
            }

            public final Builder
            mergeUnknownFieldsProto(
                    final az unknownFields) {
                return (Builder) super.d(unknownFields);
            }
        }

        public static AreaList getDefaultInstance() {
            return defaultInstance;
        }

        public static an<AreaList> parser() {
            return PARSER;
        }

        @Override
        public an<AreaList> getParserForType() {
            return PARSER;
        }

        @Override
        public AreaList getDefaultInstanceForType() {
            return defaultInstance;
        }

        private static final AreaList defaultInstance;

        static {
            defaultInstance = new AreaList();
        }

        @Deprecated
        public static final an<AreaList> PARSER =
                new com.google.a.c_2() {
                    @Override
                    public Object g(
                            com.google.a.h input,
                            q extensionRegistry)
                            throws w {
                        return parsePartial(input, extensionRegistry);
                    }

                    public AreaList parsePartial(
                            com.google.a.h input,
                            q extensionRegistry)
                            throws w {
                        return new AreaList(input, extensionRegistry);
                    }
                };

    }

    public interface AreaListOrBuilder
            extends
            aj {

    }

    /**
     * Dining area with its tables.
     */
    public static final class Area extends
            u_2 implements
            AreaOrBuilder {
        private Area(u_2.a_2<?> builder) {
            super(builder);
        }

        private Area() {
            id_ = 0L;
            name_ = "";
            tableData_ = java.util.Collections.emptyList();
        }

        @Override
        public final az
        getUnknownFields() {
            return this.unknownFields;
        }

        private Area(com.google.a.h input, q extensionRegistry) throws w {
            this();
            int mutable_bitField0_ = 0;
            az.a_2 unknownFields =
                    az.rf();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.lc();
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
                            id_ = input.le();
                            break;
                        }
                        case 18: {
                            com.google.a.g bs = input.lk();
                            bitField0_ |= 0x00000002;
                            name_ = bs;
                            break;
                        }
                        case 26: {
                            if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                                tableData_ = new java.util.ArrayList<TableInfo>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            tableData_.add(
                                    input.a(TableInfo.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (w e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new w(e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    tableData_ = java.util.Collections.unmodifiableList(tableData_);
                }
                this.unknownFields = unknownFields.ro();
                makeExtensionsImmutable();
            }
        }

        public static final k.a_2
        getDescriptor() {
            return areaDescriptor;
        }

        @Override
        protected u_2.f internalGetFieldAccessorTable() {
            return areaFieldAccessorTable.a(
                    Area.class, Area.Builder.class);
        }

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
        private volatile Object name_;

        public boolean hasName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.a.g bs =
                        (com.google.a.g) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }

        public com.google.a.g
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                com.google.a.g b =
                        com.google.a.g.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (com.google.a.g) ref;
            }
        }

        public static final int TABLEDATA_FIELD_NUMBER = 3;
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

        @Override
        public void writeTo(com.google.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.c(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                u_2.writeString(output, 2, name_);
            }
            for (int i = 0; i < tableData_.size(); i++) {
                output.a(3, tableData_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.a.i
                        .f(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += u_2.computeStringSize(2, name_);
            }
            for (int i = 0; i < tableData_.size(); i++) {
                size += com.google.a.i
                        .c(3, tableData_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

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
                hash = (53 * hash) + v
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
                throws w {
            return PARSER.h(data);
        }

        public static Area parseFrom(
                ByteBuffer data,
                q extensionRegistry)
                throws w {
            return PARSER.b(data, extensionRegistry);
        }

        public static Area parseFrom(com.google.a.g data)
                throws w {
            return PARSER.b(data);
        }

        public static Area parseFrom(
                com.google.a.g data,
                q extensionRegistry)
                throws w {
            return PARSER.f(data, extensionRegistry);
        }

        public static Area parseFrom(byte[] data)
                throws w {
            return PARSER.m(data);
        }

        public static Area parseFrom(
                byte[] data,
                q extensionRegistry)
                throws w {
            return PARSER.b(data, extensionRegistry);
        }

        public static Area parseFrom(InputStream input)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input);
        }

        public static Area parseFrom(
                InputStream input,
                q extensionRegistry)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Area parseDelimitedFrom(InputStream input)
                throws IOException {
            return u_2
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Area parseDelimitedFrom(
                InputStream input,
                q extensionRegistry)
                throws IOException {
            return u_2
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Area parseFrom(com.google.a.h input)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input);
        }

        public static Area parseFrom(
                com.google.a.h input,
                q extensionRegistry)
                throws IOException {
            return u_2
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
                u_2.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                u_2.a_2
                implements
                AreaOrBuilder {

            @Override
            public com.google.a.a_2.a_3 a(af other) {
                return mergeFromMessage(other);
            }

            @Override
            public com.google.a.a_2.a_3 a(az unknownFields) {
                return mergeUnknownFieldsProto(unknownFields);
            }

            @Override
            public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public af.a_2 c(af other) {
                return mergeFromMessage(other);
            }

            @Override
            public ag.a_2 c(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public u_2.a_2 c(k.f field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public u_2.a_2 d(az unknownFields) {
                return mergeUnknownFieldsProto(unknownFields);
            }

            @Override
            public u_2.a_2 d(k.f field, Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public af.a_2 e(k.f field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public u_2.a_2 e(az unknownFields) {
                return setUnknownFieldsProto(unknownFields);
            }

            @Override
            public af.a_2 f(az unknownFields) {
                return setUnknownFieldsProto(unknownFields);
            }

            @Override
            public af.a_2 f(k.f field, Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public com.google.a.a_2.a_3 kS() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.b_2.a_2 kU() {
                return cloneBuilder();
            }

            @Override
            public u_2.a_2 nd() {
                return cloneBuilder();
            }

            @Override
            public af ne() {
                return buildPartial();
            }

            @Override
            public af nf() {
                return build();
            }

            @Override
            public ag ng() {
                return buildPartial();
            }

            @Override
            public ag nh() {
                return build();
            }

            @Override
            protected u_2.f
            internalGetFieldAccessorTable() {
                return areaFieldAccessorTable.a(
                        Area.class, Area.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    u_2.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (Area.alwaysUseFieldBuilders) {
                    getTableDataFieldBuilder();
                }
            }

            @Override
            public k.a_2
            getDescriptorForType() {
                return areaDescriptor;
            }

            @Override
            public Area getDefaultInstanceForType() {
                return Area.getDefaultInstance();
            }

            public Area build() {
                Area result = buildPartial();
                if (!result.isInitialized()) {
                    throw b(result);
                }
                return result;
            }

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
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        tableData_ = java.util.Collections.unmodifiableList(tableData_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.tableData_ = tableData_;
                } else {
                    result.tableData_ = tableDataBuilder_
                            .qG();
                }
                result.bitField0_ = to_bitField0_;
                qh();
                return result;
            }

            public Builder
            cloneBuilder() {
                return (Builder) super.nd();
            }

            public Builder setFieldValue(
                    k.f field,
                    Object value) {
                return (Builder) super.d(field, value);
            }

            public Builder addRepeatedFieldValue(
                    k.f field, Object value) {
                return (Builder) super.c(field, value);
            }

            public Builder mergeFromMessage(af other) {
                if (other instanceof Area) {
                    return mergeArea((Area) other);
                } else {
                    super.a(other);
                    return this;
                }
            }

            public Builder
            mergeArea(Area other) {
                if (other == Area.getDefaultInstance()) {
                    return this;
                }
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
                            tableDataBuilder_.a(other.tableData_);
                        }
                    }
                }
                mergeUnknownFieldsProto(other.unknownFields);
                onChanged();
                return this;
            }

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

            public Builder
            mergeFromStream(
                    com.google.a.h input,
                    q extensionRegistry)
                    throws IOException {
                Area parsedMessage = null;
                try {
                    parsedMessage = PARSER.g(input, extensionRegistry);
                } catch (w e) {
                    parsedMessage = (Area) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeArea(parsedMessage);
                    }
                }
                return this;
            }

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

            private Object name_ = "";

            public boolean hasName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            private List<TableInfo> tableData_ =
                    java.util.Collections.emptyList();

            private void ensureTableDataIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    tableData_ = new java.util.ArrayList<TableInfo>(tableData_);
                    bitField0_ |= 0x00000004;
                }
            }

            private ar<
                    TableInfo, TableInfo.Builder, TableInfoOrBuilder> tableDataBuilder_;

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
                    return tableDataBuilder_.cM(index);
                }
            }

            private ar<
                    TableInfo, TableInfo.Builder, TableInfoOrBuilder> getTableDataFieldBuilder() {
                if (tableDataBuilder_ == null) {
                    tableDataBuilder_ = new ar<
                            TableInfo, TableInfo.Builder, TableInfoOrBuilder>(
                            tableData_,
                            ((bitField0_ & 0x00000004) == 0x00000004),
                            qk(),
                            qi());
                    tableData_ = null;
                }
                return tableDataBuilder_;
            }

            public final Builder
            setUnknownFieldsProto(
                    final az unknownFields) {
                return (Builder) super.e(unknownFields);
            }

            public final Builder
            mergeUnknownFieldsProto(
                    final az unknownFields) {
                return (Builder) super.d(unknownFields);
            }
        }

        public static Area getDefaultInstance() {
            return defaultInstance;
        }

        public static an<Area> parser() {
            return PARSER;
        }

        @Override
        public an<Area> getParserForType() {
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
        public static final an<Area> PARSER =
                new com.google.a.c_2() {
                    @Override
                    public Object g(
                            com.google.a.h input,
                            q extensionRegistry)
                            throws w {
                        return parsePartial(input, extensionRegistry);
                    }

                    public Area parsePartial(
                            com.google.a.h input,
                            q extensionRegistry)
                            throws w {
                        return new Area(input, extensionRegistry);
                    }
                };
    }

    public interface AreaOrBuilder
            extends
            aj {
    }

    /**
     * A table inside an area, with the orders placed at it.
     */
    public static final class TableInfo extends
            u_2 implements
            TableInfoOrBuilder {
        private TableInfo(u_2.a_2<?> builder) {
            super(builder);
        }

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
        public final az
        getUnknownFields() {
            return this.unknownFields;
        }

        private TableInfo(com.google.a.h input, q extensionRegistry) throws w {
            this();
            int mutable_bitField0_ = 0;
            az.a_2 unknownFields =
                    az.rf();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.lc();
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
                            id_ = input.le();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            areaID_ = input.le();
                            break;
                        }
                        case 26: {
                            com.google.a.g bs = input.lk();
                            bitField0_ |= 0x00000004;
                            name_ = bs;
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            maxPerson_ = input.lf();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            status_ = input.lf();
                            break;
                        }
                        case 50: {
                            com.google.a.g bs = input.lk();
                            bitField0_ |= 0x00000020;
                            orderNo_ = bs;
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            createTime_ = input.le();
                            break;
                        }
                        case 64: {
                            bitField0_ |= 0x00000080;
                            actualPerson_ = input.lf();
                            break;
                        }
                        case 74: {
                            if ((mutable_bitField0_ & 0x00000100) != 0x00000100) {
                                tableNumbers_ = new java.util.ArrayList<TableOrder>();
                                mutable_bitField0_ |= 0x00000100;
                            }
                            tableNumbers_.add(
                                    input.a(TableOrder.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (w e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new w(e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                    tableNumbers_ = java.util.Collections.unmodifiableList(tableNumbers_);
                }
                this.unknownFields = unknownFields.ro();
                makeExtensionsImmutable();
            }
        }

        public static final k.a_2
        getDescriptor() {
            return tableInfoDescriptor;
        }

        @Override
        protected u_2.f internalGetFieldAccessorTable() {
            return tableInfoFieldAccessorTable.a(
                    TableInfo.class, TableInfo.Builder.class);
        }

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
        private volatile Object name_;

        public boolean hasName() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.a.g bs =
                        (com.google.a.g) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }

        public com.google.a.g
        getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                com.google.a.g b =
                        com.google.a.g.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (com.google.a.g) ref;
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
        private volatile Object orderNo_;

        public boolean hasOrderNo() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        public String getOrderNo() {
            Object ref = orderNo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.a.g bs =
                        (com.google.a.g) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    orderNo_ = s;
                }
                return s;
            }
        }

        public com.google.a.g
        getOrderNoBytes() {
            Object ref = orderNo_;
            if (ref instanceof String) {
                com.google.a.g b =
                        com.google.a.g.copyFromUtf8(
                                (String) ref);
                orderNo_ = b;
                return b;
            } else {
                return (com.google.a.g) ref;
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

        @Override
        public void writeTo(com.google.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.c(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.c(2, areaID_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                u_2.writeString(output, 3, name_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.J(4, maxPerson_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.J(5, status_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                u_2.writeString(output, 6, orderNo_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.c(7, createTime_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.J(8, actualPerson_);
            }
            for (int i = 0; i < tableNumbers_.size(); i++) {
                output.a(9, tableNumbers_.get(i));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.a.i
                        .f(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.a.i
                        .f(2, areaID_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += u_2.computeStringSize(3, name_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.a.i
                        .M(4, maxPerson_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.a.i
                        .M(5, status_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += u_2.computeStringSize(6, orderNo_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.a.i
                        .f(7, createTime_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.a.i
                        .M(8, actualPerson_);
            }
            for (int i = 0; i < tableNumbers_.size(); i++) {
                size += com.google.a.i
                        .c(9, tableNumbers_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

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
                hash = (53 * hash) + v
                        .hashLong(getId());
            }
            if (hasAreaID()) {
                hash = (37 * hash) + AREAID_FIELD_NUMBER;
                hash = (53 * hash) + v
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
                hash = (53 * hash) + v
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
                throws w {
            return PARSER.h(data);
        }

        public static TableInfo parseFrom(
                ByteBuffer data,
                q extensionRegistry)
                throws w {
            return PARSER.b(data, extensionRegistry);
        }

        public static TableInfo parseFrom(com.google.a.g data)
                throws w {
            return PARSER.b(data);
        }

        public static TableInfo parseFrom(
                com.google.a.g data,
                q extensionRegistry)
                throws w {
            return PARSER.f(data, extensionRegistry);
        }

        public static TableInfo parseFrom(byte[] data)
                throws w {
            return PARSER.m(data);
        }

        public static TableInfo parseFrom(
                byte[] data,
                q extensionRegistry)
                throws w {
            return PARSER.b(data, extensionRegistry);
        }

        public static TableInfo parseFrom(InputStream input)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input);
        }

        public static TableInfo parseFrom(
                InputStream input,
                q extensionRegistry)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return u_2
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TableInfo parseDelimitedFrom(
                InputStream input,
                q extensionRegistry)
                throws IOException {
            return u_2
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableInfo parseFrom(com.google.a.h input)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input);
        }

        public static TableInfo parseFrom(
                com.google.a.h input,
                q extensionRegistry)
                throws IOException {
            return u_2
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
        newBuilder(TableInfo prototype) {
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
                u_2.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                u_2.a_2
                implements
                TableInfoOrBuilder {

            @Override
            public com.google.a.a_2.a_3 a(af other) {
                return mergeFromMessage(other);
            }

            @Override
            public com.google.a.a_2.a_3 a(az unknownFields) {
                return mergeUnknownFieldsProto(unknownFields);
            }

            @Override
            public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public af.a_2 c(af other) {
                return mergeFromMessage(other);
            }

            @Override
            public ag.a_2 c(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public u_2.a_2 c(k.f field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public u_2.a_2 d(az unknownFields) {
                return mergeUnknownFieldsProto(unknownFields);
            }

            @Override
            public u_2.a_2 d(k.f field, Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public af.a_2 e(k.f field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public u_2.a_2 e(az unknownFields) {
                return setUnknownFieldsProto(unknownFields);
            }

            @Override
            public af.a_2 f(az unknownFields) {
                return setUnknownFieldsProto(unknownFields);
            }

            @Override
            public af.a_2 f(k.f field, Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public com.google.a.a_2.a_3 kS() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.b_2.a_2 kU() {
                return cloneBuilder();
            }

            @Override
            public u_2.a_2 nd() {
                return cloneBuilder();
            }

            @Override
            public af ne() {
                return buildPartial();
            }

            @Override
            public af nf() {
                return build();
            }

            @Override
            public ag ng() {
                return buildPartial();
            }

            @Override
            public ag nh() {
                return build();
            }

            @Override
            protected u_2.f
            internalGetFieldAccessorTable() {
                return tableInfoFieldAccessorTable.a(
                        TableInfo.class, TableInfo.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    u_2.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TableInfo.alwaysUseFieldBuilders) {
                    getTableNumbersFieldBuilder();
                }
            }

            @Override
            public k.a_2
            getDescriptorForType() {
                return tableInfoDescriptor;
            }

            @Override
            public TableInfo getDefaultInstanceForType() {
                return TableInfo.getDefaultInstance();
            }

            public TableInfo build() {
                TableInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw b(result);
                }
                return result;
            }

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
                            .qG();
                }
                result.bitField0_ = to_bitField0_;
                qh();
                return result;
            }

            public Builder
            cloneBuilder() {
                return (Builder) super.nd();
            }

            public Builder setFieldValue(
                    k.f field,
                    Object value) {
                return (Builder) super.d(field, value);
            }

            public Builder addRepeatedFieldValue(
                    k.f field, Object value) {
                return (Builder) super.c(field, value);
            }

            public Builder mergeFromMessage(af other) {
                if (other instanceof TableInfo) {
                    return mergeInfo((TableInfo) other);
                } else {
                    super.a(other);
                    return this;
                }
            }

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
                            tableNumbersBuilder_.a(other.tableNumbers_);
                        }
                    }
                }
                mergeUnknownFieldsProto(other.unknownFields);
                onChanged();
                return this;
            }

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

            public Builder
            mergeFromStream(
                    com.google.a.h input,
                    q extensionRegistry)
                    throws IOException {
                TableInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.g(input, extensionRegistry);
                } catch (w e) {
                    parsedMessage = (TableInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeInfo(parsedMessage);
                    }
                }
                return this;
            }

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

            private void ensureTableNumbersIsMutable() {
                if (!((bitField0_ & 0x00000100) == 0x00000100)) {
                    tableNumbers_ = new java.util.ArrayList<TableOrder>(tableNumbers_);
                    bitField0_ |= 0x00000100;
                }
            }

            private ar<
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
                    return tableNumbersBuilder_.cM(index);
                }
            }

            private ar<
                    TableOrder, TableOrder.Builder, TableOrderOrBuilder> getTableNumbersFieldBuilder() {
                if (tableNumbersBuilder_ == null) {
                    tableNumbersBuilder_ = new ar<
                            TableOrder, TableOrder.Builder, TableOrderOrBuilder>(
                            tableNumbers_,
                            ((bitField0_ & 0x00000100) == 0x00000100),
                            qk(),
                            qi());
                    tableNumbers_ = null;
                }
                return tableNumbersBuilder_;
            }

            public final Builder
            setUnknownFieldsProto(
                    final az unknownFields) {
                return (Builder) super.e(unknownFields);
            }

            public final Builder
            mergeUnknownFieldsProto(
                    final az unknownFields) {
                return (Builder) super.d(unknownFields);
            }
        }

        public static TableInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static an<TableInfo> parser() {
            return PARSER;
        }

        @Override
        public an<TableInfo> getParserForType() {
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
        public static final an<TableInfo> PARSER =
                new com.google.a.c_2() {
                    @Override
                    public Object g(
                            com.google.a.h input,
                            q extensionRegistry)
                            throws w {
                        return parsePartial(input, extensionRegistry);
                    }

                    public TableInfo parsePartial(
                            com.google.a.h input,
                            q extensionRegistry)
                            throws w {
                        return new TableInfo(input, extensionRegistry);
                    }
                };
    }

    public interface TableInfoOrBuilder
            extends
            aj {
    }

    /**
     * An order placed at a table.
     */
    public static final class TableOrder extends
            u_2 implements
            TableOrderOrBuilder {
        private TableOrder(u_2.a_2<?> builder) {
            super(builder);
        }

        private TableOrder() {
            id_ = 0L;
            createTime_ = 0L;
            orderNo_ = "";
            tableId_ = 0L;
            realPeople_ = 0;
            tableState_ = 0;
        }

        @Override
        public final az
        getUnknownFields() {
            return this.unknownFields;
        }

        private TableOrder(com.google.a.h input, q extensionRegistry) throws w {
            this();
            az.a_2 unknownFields =
                    az.rf();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.lc();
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
                            id_ = input.le();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            createTime_ = input.le();
                            break;
                        }
                        case 26: {
                            com.google.a.g bs = input.lk();
                            bitField0_ |= 0x00000004;
                            orderNo_ = bs;
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            tableId_ = input.le();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            realPeople_ = input.lf();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000020;
                            tableState_ = input.lf();
                            break;
                        }
                    }
                }
            } catch (w e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new w(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.ro();
                makeExtensionsImmutable();
            }
        }

        public static final k.a_2
        getDescriptor() {
            return tableOrderDescriptor;
        }

        @Override
        protected u_2.f internalGetFieldAccessorTable() {
            return tableOrderFieldAccessorTable.a(
                    TableOrder.class, TableOrder.Builder.class);
        }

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

        public String getOrderNo() {
            Object ref = orderNo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.a.g bs =
                        (com.google.a.g) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    orderNo_ = s;
                }
                return s;
            }
        }

        public com.google.a.g
        getOrderNoBytes() {
            Object ref = orderNo_;
            if (ref instanceof String) {
                com.google.a.g b =
                        com.google.a.g.copyFromUtf8(
                                (String) ref);
                orderNo_ = b;
                return b;
            } else {
                return (com.google.a.g) ref;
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

        @Override
        public void writeTo(com.google.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.c(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.c(2, createTime_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                u_2.writeString(output, 3, orderNo_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.c(4, tableId_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.J(5, realPeople_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.J(6, tableState_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.a.i
                        .f(1, id_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.a.i
                        .f(2, createTime_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += u_2.computeStringSize(3, orderNo_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.a.i
                        .f(4, tableId_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.a.i
                        .M(5, realPeople_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.a.i
                        .M(6, tableState_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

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
                hash = (53 * hash) + v
                        .hashLong(getId());
            }
            if (hasCreateTime()) {
                hash = (37 * hash) + CREATETIME_FIELD_NUMBER;
                hash = (53 * hash) + v
                        .hashLong(getCreateTime());
            }
            if (hasOrderNo()) {
                hash = (37 * hash) + ORDERNO_FIELD_NUMBER;
                hash = (53 * hash) + getOrderNo().hashCode();
            }
            if (hasTableId()) {
                hash = (37 * hash) + TABLEID_FIELD_NUMBER;
                hash = (53 * hash) + v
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
                throws w {
            return PARSER.h(data);
        }

        public static TableOrder parseFrom(
                ByteBuffer data,
                q extensionRegistry)
                throws w {
            return PARSER.b(data, extensionRegistry);
        }

        public static TableOrder parseFrom(com.google.a.g data)
                throws w {
            return PARSER.b(data);
        }

        public static TableOrder parseFrom(
                com.google.a.g data,
                q extensionRegistry)
                throws w {
            return PARSER.f(data, extensionRegistry);
        }

        public static TableOrder parseFrom(byte[] data)
                throws w {
            return PARSER.m(data);
        }

        public static TableOrder parseFrom(
                byte[] data,
                q extensionRegistry)
                throws w {
            return PARSER.b(data, extensionRegistry);
        }

        public static TableOrder parseFrom(InputStream input)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input);
        }

        public static TableOrder parseFrom(
                InputStream input,
                q extensionRegistry)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableOrder parseDelimitedFrom(InputStream input)
                throws IOException {
            return u_2
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TableOrder parseDelimitedFrom(
                InputStream input,
                q extensionRegistry)
                throws IOException {
            return u_2
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableOrder parseFrom(com.google.a.h input)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input);
        }

        public static TableOrder parseFrom(
                com.google.a.h input,
                q extensionRegistry)
                throws IOException {
            return u_2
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
                u_2.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                u_2.a_2
                implements
                TableOrderOrBuilder {

            @Override
            public com.google.a.a_2.a_3 a(af other) {
                return mergeFromMessage(other);
            }

            @Override
            public com.google.a.a_2.a_3 a(az unknownFields) {
                return mergeUnknownFieldsProto(unknownFields);
            }

            @Override
            public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public af.a_2 c(af other) {
                return mergeFromMessage(other);
            }

            @Override
            public ag.a_2 c(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public u_2.a_2 c(k.f field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public u_2.a_2 d(az unknownFields) {
                return mergeUnknownFieldsProto(unknownFields);
            }

            @Override
            public u_2.a_2 d(k.f field, Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public af.a_2 e(k.f field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public u_2.a_2 e(az unknownFields) {
                return setUnknownFieldsProto(unknownFields);
            }

            @Override
            public af.a_2 f(az unknownFields) {
                return setUnknownFieldsProto(unknownFields);
            }

            @Override
            public af.a_2 f(k.f field, Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public com.google.a.a_2.a_3 kS() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.b_2.a_2 kU() {
                return cloneBuilder();
            }

            @Override
            public u_2.a_2 nd() {
                return cloneBuilder();
            }

            @Override
            public af ne() {
                return buildPartial();
            }

            @Override
            public af nf() {
                return build();
            }

            @Override
            public ag ng() {
                return buildPartial();
            }

            @Override
            public ag nh() {
                return build();
            }

            @Override
            protected u_2.f
            internalGetFieldAccessorTable() {
                return tableOrderFieldAccessorTable.a(
                        TableOrder.class, TableOrder.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    u_2.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TableOrder.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public k.a_2
            getDescriptorForType() {
                return tableOrderDescriptor;
            }

            @Override
            public TableOrder getDefaultInstanceForType() {
                return TableOrder.getDefaultInstance();
            }

            public TableOrder build() {
                TableOrder result = buildPartial();
                if (!result.isInitialized()) {
                    throw b(result);
                }
                return result;
            }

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
                qh();
                return result;
            }

            public Builder
            cloneBuilder() {
                return (Builder) super.nd();
            }

            public Builder setFieldValue(
                    k.f field,
                    Object value) {
                return (Builder) super.d(field, value);
            }

            public Builder addRepeatedFieldValue(
                    k.f field, Object value) {
                return (Builder) super.c(field, value);
            }

            public Builder mergeFromMessage(af other) {
                if (other instanceof TableOrder) {
                    return mergeOrder((TableOrder) other);
                } else {
                    super.a(other);
                    return this;
                }
            }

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
                mergeUnknownFieldsProto(other.unknownFields);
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

            public Builder
            mergeFromStream(
                    com.google.a.h input,
                    q extensionRegistry)
                    throws IOException {
                TableOrder parsedMessage = null;
                try {
                    parsedMessage = PARSER.g(input, extensionRegistry);
                } catch (w e) {
                    parsedMessage = (TableOrder) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeOrder(parsedMessage);
                    }
                }
                return this;
            }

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
            setUnknownFieldsProto(
                    final az unknownFields) {
                return (Builder) super.e(unknownFields);
            }

            public final Builder
            mergeUnknownFieldsProto(
                    final az unknownFields) {
                return (Builder) super.d(unknownFields);
            }
        }

        public static TableOrder getDefaultInstance() {
            return defaultInstance;
        }

        public static an<TableOrder> parser() {
            return PARSER;
        }

        @Override
        public an<TableOrder> getParserForType() {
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
        public static final an<TableOrder> PARSER =
                new com.google.a.c_2() {
                    @Override
                    public Object g(
                            com.google.a.h input,
                            q extensionRegistry)
                            throws w {
                        return parsePartial(input, extensionRegistry);
                    }

                    public TableOrder parsePartial(
                            com.google.a.h input,
                            q extensionRegistry)
                            throws w {
                        return new TableOrder(input, extensionRegistry);
                    }
                };
    }

    public interface TableOrderOrBuilder
            extends
            aj {
    }

    /**
     * Record of a table status change.
     */
    public static final class TableStatusRecord extends
            u_2 implements
            TableStatusRecordOrBuilder {
        private TableStatusRecord(u_2.a_2<?> builder) {
            super(builder);
        }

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
        public final az
        getUnknownFields() {
            return this.unknownFields;
        }

        private TableStatusRecord(com.google.a.h input, q extensionRegistry) throws w {
            this();
            az.a_2 unknownFields =
                    az.rf();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.lc();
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
                        case 10: {
                            com.google.a.g bs = input.lk();
                            bitField0_ |= 0x00000001;
                            type_ = bs;
                            break;
                        }
                        case 18: {
                            com.google.a.g bs = input.lk();
                            bitField0_ |= 0x00000002;
                            subType_ = bs;
                            break;
                        }
                        case 26: {
                            com.google.a.g bs = input.lk();
                            bitField0_ |= 0x00000004;
                            shopId_ = bs;
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            tableId_ = input.le();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            tableStatus_ = input.lf();
                            break;
                        }
                        case 48: {
                            bitField0_ |= 0x00000020;
                            numberId_ = input.lf();
                            break;
                        }
                        case 56: {
                            bitField0_ |= 0x00000040;
                            actualPerson_ = input.lf();
                            break;
                        }
                        case 64: {
                            bitField0_ |= 0x00000080;
                            numberActualPerson_ = input.lf();
                            break;
                        }
                    }
                }
            } catch (w e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new w(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.ro();
                makeExtensionsImmutable();
            }
        }

        public static final k.a_2
        getDescriptor() {
            return tableStatusRecordDescriptor;
        }

        @Override
        protected u_2.f internalGetFieldAccessorTable() {
            return tableStatusRecordFieldAccessorTable.a(
                    TableStatusRecord.class, TableStatusRecord.Builder.class);
        }

        private int bitField0_;

        public static final int TYPE_FIELD_NUMBER = 1;
        private volatile Object type_;

        public boolean hasType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public String getType() {
            Object ref = type_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.a.g bs =
                        (com.google.a.g) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    type_ = s;
                }
                return s;
            }
        }

        public com.google.a.g
        getTypeBytes() {
            Object ref = type_;
            if (ref instanceof String) {
                com.google.a.g b =
                        com.google.a.g.copyFromUtf8(
                                (String) ref);
                type_ = b;
                return b;
            } else {
                return (com.google.a.g) ref;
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
                com.google.a.g bs =
                        (com.google.a.g) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    subType_ = s;
                }
                return s;
            }
        }

        public com.google.a.g
        getSubTypeBytes() {
            Object ref = subType_;
            if (ref instanceof String) {
                com.google.a.g b =
                        com.google.a.g.copyFromUtf8(
                                (String) ref);
                subType_ = b;
                return b;
            } else {
                return (com.google.a.g) ref;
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
                com.google.a.g bs =
                        (com.google.a.g) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    shopId_ = s;
                }
                return s;
            }
        }

        public com.google.a.g
        getShopIdBytes() {
            Object ref = shopId_;
            if (ref instanceof String) {
                com.google.a.g b =
                        com.google.a.g.copyFromUtf8(
                                (String) ref);
                shopId_ = b;
                return b;
            } else {
                return (com.google.a.g) ref;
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

        @Override
        public void writeTo(com.google.a.i output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                u_2.writeString(output, 1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                u_2.writeString(output, 2, subType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                u_2.writeString(output, 3, shopId_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.c(4, tableId_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.J(5, tableStatus_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.J(6, numberId_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.J(7, actualPerson_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.J(8, numberActualPerson_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += u_2.computeStringSize(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += u_2.computeStringSize(2, subType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += u_2.computeStringSize(3, shopId_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.a.i
                        .f(4, tableId_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.a.i
                        .M(5, tableStatus_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += com.google.a.i
                        .M(6, numberId_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.a.i
                        .M(7, actualPerson_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.a.i
                        .M(8, numberActualPerson_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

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
                hash = (53 * hash) + v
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
                throws w {
            return PARSER.h(data);
        }

        public static TableStatusRecord parseFrom(
                ByteBuffer data,
                q extensionRegistry)
                throws w {
            return PARSER.b(data, extensionRegistry);
        }

        public static TableStatusRecord parseFrom(com.google.a.g data)
                throws w {
            return PARSER.b(data);
        }

        public static TableStatusRecord parseFrom(
                com.google.a.g data,
                q extensionRegistry)
                throws w {
            return PARSER.f(data, extensionRegistry);
        }

        public static TableStatusRecord parseFrom(byte[] data)
                throws w {
            return PARSER.m(data);
        }

        public static TableStatusRecord parseFrom(
                byte[] data,
                q extensionRegistry)
                throws w {
            return PARSER.b(data, extensionRegistry);
        }

        public static TableStatusRecord parseFrom(InputStream input)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input);
        }

        public static TableStatusRecord parseFrom(
                InputStream input,
                q extensionRegistry)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableStatusRecord parseDelimitedFrom(InputStream input)
                throws IOException {
            return u_2
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TableStatusRecord parseDelimitedFrom(
                InputStream input,
                q extensionRegistry)
                throws IOException {
            return u_2
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TableStatusRecord parseFrom(com.google.a.h input)
                throws IOException {
            return u_2
                    .parseWithIOException(PARSER, input);
        }

        public static TableStatusRecord parseFrom(
                com.google.a.h input,
                q extensionRegistry)
                throws IOException {
            return u_2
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
                u_2.b_2 parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends
                u_2.a_2
                implements
                TableStatusRecordOrBuilder {

            @Override
            public com.google.a.a_2.a_3 a(af other) {
                return mergeFromMessage(other);
            }

            @Override
            public com.google.a.a_2.a_3 a(az unknownFields) {
                return mergeUnknownFieldsProto(unknownFields);
            }

            @Override
            public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public af.a_2 c(af other) {
                return mergeFromMessage(other);
            }

            @Override
            public ag.a_2 c(com.google.a.h input, q extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            @Override
            public u_2.a_2 c(k.f field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public u_2.a_2 d(az unknownFields) {
                return mergeUnknownFieldsProto(unknownFields);
            }

            @Override
            public u_2.a_2 d(k.f field, Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public af.a_2 e(k.f field, Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public u_2.a_2 e(az unknownFields) {
                return setUnknownFieldsProto(unknownFields);
            }

            @Override
            public af.a_2 f(az unknownFields) {
                return setUnknownFieldsProto(unknownFields);
            }

            @Override
            public af.a_2 f(k.f field, Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public com.google.a.a_2.a_3 kS() {
                return cloneBuilder();
            }

            @Override
            public com.google.a.b_2.a_2 kU() {
                return cloneBuilder();
            }

            @Override
            public u_2.a_2 nd() {
                return cloneBuilder();
            }

            @Override
            public af ne() {
                return buildPartial();
            }

            @Override
            public af nf() {
                return build();
            }

            @Override
            public ag ng() {
                return buildPartial();
            }

            @Override
            public ag nh() {
                return build();
            }

            @Override
            protected u_2.f
            internalGetFieldAccessorTable() {
                return tableStatusRecordFieldAccessorTable.a(
                        TableStatusRecord.class, TableStatusRecord.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    u_2.b_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TableStatusRecord.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public k.a_2
            getDescriptorForType() {
                return tableStatusRecordDescriptor;
            }

            @Override
            public TableStatusRecord getDefaultInstanceForType() {
                return TableStatusRecord.getDefaultInstance();
            }

            public TableStatusRecord build() {
                TableStatusRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw b((af) result);
                }
                return result;
            }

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
                qh();
                return result;
            }

            public Builder
            cloneBuilder() {
                return (Builder) super.nd();
            }

            public Builder setFieldValue(
                    k.f field,
                    Object value) {
                return (Builder) super.d(field, value);
            }

            public Builder addRepeatedFieldValue(
                    k.f field, Object value) {
                return (Builder) super.c(field, value);
            }

            public Builder mergeFromMessage(af other) {
                if (other instanceof TableStatusRecord) {
                    return mergeRecord((TableStatusRecord) other);
                } else {
                    super.a(other);
                    return this;
                }
            }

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
                mergeUnknownFieldsProto(other.unknownFields);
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

            public Builder
            mergeFromStream(
                    com.google.a.h input,
                    q extensionRegistry)
                    throws IOException {
                TableStatusRecord parsedMessage = null;
                try {
                    parsedMessage = PARSER.g(input, extensionRegistry);
                } catch (w e) {
                    parsedMessage = (TableStatusRecord) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeRecord(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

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

            public Builder setNumberActualPerson(int value) {
                bitField0_ |= 0x00000080;
                numberActualPerson_ = value;
                onChanged();
                return this;
            }

            public final Builder
            setUnknownFieldsProto(
                    final az unknownFields) {
                return (Builder) super.e(unknownFields);
            }

            public final Builder
            mergeUnknownFieldsProto(
                    final az unknownFields) {
                return (Builder) super.d(unknownFields);
            }
        }

        public static TableStatusRecord getDefaultInstance() {
            return defaultInstance;
        }

        public static an<TableStatusRecord> parser() {
            return PARSER;
        }

        @Override
        public an<TableStatusRecord> getParserForType() {
            return PARSER;
        }

        @Override
        public TableStatusRecord getDefaultInstanceForType() {
            return defaultInstance;
        }

        private static final TableStatusRecord defaultInstance;

        static {
            defaultInstance = new TableStatusRecord();
        }

        @Deprecated
        public static final an<TableStatusRecord> PARSER =
                new com.google.a.c_2() {
                    @Override
                    public Object g(
                            com.google.a.h input,
                            q extensionRegistry)
                            throws w {
                        return parsePartial(input, extensionRegistry);
                    }

                    public TableStatusRecord parsePartial(
                            com.google.a.h input,
                            q extensionRegistry)
                            throws w {
                        return new TableStatusRecord(input, extensionRegistry);
                    }
                };
    }

    public interface TableStatusRecordOrBuilder
            extends
            aj {
    }

}
