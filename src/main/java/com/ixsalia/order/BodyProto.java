package com.ixsalia.order;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * The body of a Message2 (field 2). Its fields are not known here (they stand only in the blank
 * descriptor data of MessageProtos), so Body declares none: whatever a peer puts in it is kept as
 * unknown fields and written back as it came.
 */
public final class BodyProto {

    private static final Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor bodyDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable bodyFieldAccessorTable;

    static {
        try {
            descriptor = Descriptors.FileDescriptor.buildFrom(DescriptorProtos.FileDescriptorProto.newBuilder()
                    .setName("BodyProto.proto")
                    .addMessageType(DescriptorProtos.DescriptorProto.newBuilder().setName("Body"))
                    .build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new ExceptionInInitializerError(e);
        }
        bodyDescriptor = descriptor.getMessageTypes().get(0);
        bodyFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(bodyDescriptor, new String[0]);
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return descriptor;
    }

    public interface BodyOrBuilder extends MessageOrBuilder {
    }

    public static final class Body extends GeneratedMessageV3 implements BodyOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final Body defaultInstance = new Body();

        public static final Parser<Body> PARSER = new AbstractParser<Body>() {
            @Override
            public Body parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Body(input, extensionRegistry);
            }
        };

        private Body(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Body() {
        }

        private Body(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0 || !parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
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

        public static Descriptors.Descriptor getDescriptor() {
            return bodyDescriptor;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return bodyFieldAccessorTable.ensureFieldAccessorsInitialized(Body.class, BodyBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            return this.unknownFields.getSerializedSize();
        }

        public static Body getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public Body getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<Body> getParserForType() {
            return PARSER;
        }

        public static BodyBuilder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static BodyBuilder newBuilder(Body prototype) {
            return defaultInstance.toBuilder().mergeBody(prototype);
        }

        @Override
        public BodyBuilder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public BodyBuilder toBuilder() {
            return this == defaultInstance ? new BodyBuilder() : new BodyBuilder().mergeBody(this);
        }

        @Override
        protected BodyBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new BodyBuilder(parent);
        }

        public static final class BodyBuilder extends GeneratedMessageV3.Builder<BodyBuilder> implements BodyOrBuilder {

            private BodyBuilder() {
            }

            private BodyBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return bodyFieldAccessorTable.ensureFieldAccessorsInitialized(Body.class, BodyBuilder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return bodyDescriptor;
            }

            @Override
            public Body getDefaultInstanceForType() {
                return defaultInstance;
            }

            @Override
            public Body build() {
                Body result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Body buildPartial() {
                Body result = new Body(this);
                onBuilt();
                return result;
            }

            @Override
            public BodyBuilder mergeFrom(Message other) {
                if (other instanceof Body) {
                    return mergeBody((Body) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public BodyBuilder mergeBody(Body other) {
                if (other == defaultInstance) return this;
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public BodyBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Body parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Body) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeBody(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }
    }
}
