"""Stand-in for the shop's image host: every photo URL of the answers (products, categories, groups,
reviews, banners, ...) is a small plain PNG of one colour, made here when it is asked for."""
import struct
import zlib

import catalog
from core import Answer, error, route

SIZES = {'small': 120, 'normal': 240, 'large': 480}


def png(rgb, width, height):
    """A solid-colour RGB PNG."""
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    row = b'\x00' + bytes(rgb) * width
    raw = zlib.compress(row * height, 9)
    header = struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', header) + chunk(b'IDAT', raw) + chunk(b'IEND', b'')


def colour_of(kind, key, n):
    """The colour of an image: a product's photo colours, a category's or group's colour, or one
    derived from the key for the rest (banners, movies, boxes, ...)."""
    if kind == 'products' and catalog.product(key):
        colors = catalog.product(key)['colors']
        return colors[n % len(colors)]
    if kind == 'categories' and key in catalog.CATEGORIES:
        return catalog.CATEGORIES[key]['color']
    if kind == 'groups' and key in catalog.GROUPS:
        return catalog.GROUPS[key]['color']
    if kind in ('reviews', 'colours') and len(key) == 6:
        return key
    h = zlib.crc32(('%s/%s/%d' % (kind, key, n)).encode()) & 0xffffff
    return '%06X' % h


@route('GET', r'(?P<kind>[a-z-]+)/(?P<key>[^/]+)/(?P<n>\d+)/(?P<size>small|normal|large|\d+x\d+)(?P<mode>[a-z]*)\.png',
       host='images.store.example', shop=False)
def image(req):
    """{SIZE} is small/normal/large or WIDTHxHEIGHT; the name may end in "gray" (grayscale),
    "dark" (the dark-mode variant, darker) or "darkgray"."""
    size, mode = req.params['size'], req.params['mode']
    if mode not in ('', 'gray', 'dark', 'darkgray'):
        return error(404, 'Unknown image variant: %s' % mode)
    if size in SIZES:
        w = h = SIZES[size]
    else:
        w, h = (max(1, min(1024, int(v))) for v in size.split('x', 1))
    colour = colour_of(req.params['kind'], req.params['key'], int(req.params['n']))
    rgb = [int(colour[i:i + 2], 16) for i in (0, 2, 4)]
    if mode.endswith('gray'):
        g = int(0.3 * rgb[0] + 0.59 * rgb[1] + 0.11 * rgb[2])
        rgb = [g, g, g]
    if mode.startswith('dark'):
        rgb = [v // 2 for v in rgb]
    return Answer(200, png(rgb, w, h), 'image/png', {'Cache-Control': 'max-age=86400'})
