// Stand-in for DataFixerUpper's DataResult: an encoded value, when encoding worked.
package com.mojang.serialization;

import java.util.Optional;

public record DataResult<R>(Optional<R> result) {
}
