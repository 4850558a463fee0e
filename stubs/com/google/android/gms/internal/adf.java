package com.google.android.gms.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

// Stand-in for the protobuf-lite runtime's generated-message base class, under the short name the
// bundled gms classes call. Messages implement one dispatch method a(int, Object, Object) keyed by
// the ids in g; this class drives it to parse, merge, copy and freeze them.
public abstract class adf<M extends adf<M, B>, B extends adf.a<M, B>> {
    // Fields read from the wire that the message does not know, kept to be written back.
    protected UnknownFields unknownFields = new UnknownFields();
    // Memoized serialized size; -1 until d() computes it.
    protected int memoizedSerializedSize = -1;

    protected abstract Object a(int methodToInvoke, Object arg0, Object arg1);

    public abstract void a(act output) throws IOException;

    // Serialized size in bytes.
    public abstract int d();

    // Keeps a field the message does not know; false on an end-group tag, which ends the message.
    protected boolean a(int tag, acq input) throws IOException {
        int start = input.tagStart();
        if (!input.skipField(tag)) {
            return false;
        }
        unknownFields.add(input.copyFrom(start));
        return true;
    }

    public static <T extends adf<T, ?>> T a(T defaultInstance, ach bytes) throws adl {
        return parse(defaultInstance, new acq(bytes.bytes, 0, bytes.size()), acx.a);
    }

    // Parses the rest of the input (up to its current limit) into a new immutable message.
    static <T extends adf<T, ?>> T parse(T defaultInstance, acq input, acx registry) throws adl {
        @SuppressWarnings("unchecked")
        T message = (T) defaultInstance.a(g.g, null, null);
        try {
            message.a(g.e, input, registry);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof adl) {
                throw (adl) e.getCause();
            }
            throw e;
        }
        if (input.lastTag() != 0) {
            throw new adl("end of group without its start").a(message);
        }
        message.makeImmutable();
        return message;
    }

    final void makeImmutable() {
        a(g.f, null, null);
        unknownFields.c();
    }

    final void mergeFrom(adf<?, ?> other) {
        a(g.b, Merge.INSTANCE, other);
        unknownFields.addAll(other.unknownFields);
    }

    // Builder: edits a private mutable message; after c() the next edit works on a copy.
    public abstract static class a<M extends adf<M, B>, B extends a<M, B>> {
        private final M defaultInstance;
        protected M instance;
        private boolean built;

        @SuppressWarnings("unchecked")
        protected a(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.a(g.g, null, null);
        }

        @SuppressWarnings("unchecked")
        public final B a(M other) {
            b();
            instance.mergeFrom(other);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        protected final void b() {
            if (built) {
                M copy = (M) defaultInstance.a(g.g, null, null);
                copy.mergeFrom(instance);
                instance = copy;
                built = false;
            }
        }

        public final M c() {
            if (!built) {
                instance.makeImmutable();
                built = true;
            }
            return instance;
        }
    }

    // Parser backed by a default instance.
    public static final class b<T extends adf<T, ?>> implements aem<T> {
        private final T defaultInstance;

        public b(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T a(acq input, acx extensionRegistry) throws adl {
            return parse(defaultInstance, input, extensionRegistry);
        }
    }

    // Ids passed to the dispatch method a(int, Object, Object).
    public static final class g {
        public static final int a = 1; // is initialized
        public static final int b = 2; // visit fields (merge)
        public static final int c = 3; // get memoized "is initialized"
        public static final int d = 4; // set memoized "is initialized"
        public static final int e = 5; // merge from an acq
        public static final int f = 6; // make immutable
        public static final int g = 7; // new mutable instance
        public static final int h = 8; // new builder
        public static final int i = 9; // get default instance
        public static final int j = 10; // get parser

        private g() {
        }

        public static int[] a() {
            return new int[] {a, b, c, d, e, f, g, h, i, j};
        }
    }

    // Field visitor: each call gets this message's value and the other message's value.
    public interface h {
        int a(boolean mineSet, int mine, boolean theirsSet, int theirs);

        ach a(boolean mineSet, ach mine, boolean theirsSet, ach theirs);

        <T extends adf<?, ?>> T a(T mine, T theirs);
    }

    // Merge: a value set in the other message wins; two sub-messages are merged field by field.
    private static final class Merge implements h {
        static final Merge INSTANCE = new Merge();

        @Override
        public int a(boolean mineSet, int mine, boolean theirsSet, int theirs) {
            return theirsSet ? theirs : mine;
        }

        @Override
        public ach a(boolean mineSet, ach mine, boolean theirsSet, ach theirs) {
            return theirsSet ? theirs : mine;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T extends adf<?, ?>> T a(T mine, T theirs) {
            if (mine == null || theirs == null) {
                return mine == null ? theirs : mine;
            }
            adf.a builder = (adf.a) mine.a(g.h, null, null);
            builder.a(mine);
            builder.a(theirs);
            return (T) builder.c();
        }
    }

    // Raw bytes (tag and value) of unknown fields, in the order read.
    static final class UnknownFields {
        private final ByteArrayOutputStream raw = new ByteArrayOutputStream();
        private boolean frozen;

        // Freezes: later additions fail.
        void c() {
            frozen = true;
        }

        void a(act output) throws IOException {
            output.writeRaw(raw.toByteArray());
        }

        int e() {
            return raw.size();
        }

        void add(byte[] field) {
            if (frozen) {
                throw new UnsupportedOperationException("unknown fields are frozen");
            }
            raw.write(field, 0, field.length);
        }

        void addAll(UnknownFields other) {
            if (other.raw.size() > 0) {
                add(other.raw.toByteArray());
            }
        }
    }
}
